/*
 * Rebuilds the toolbar whenever a new configuration arrives. It refills the controller's id map
 * from every item list in the config, empties the view regions, and hides or shows the toolbar by
 * the config's tag. Favorite and redact configs get an extra view, placed in a region that depends
 * on whether the device is a tablet. The config is applied to the view only when it differs from
 * the cached one, and the current item is then resynced so the view's selection matches the
 * controller.
 */
package app.toolbar;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;

import checks.Checks;
import com.soldebex.pdf.utils.m0_2;
import listeners.IndexedClickListener;
import observers.IndexedObserver;
import toolbarconfig.ToolbarConfig;
import toolbaritems.ToolbarItem;
import toolbarstate.ToolbarState;
import toolbarview.ToolbarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ToolbarStateObserver implements Observer< ToolbarConfig > {

    public final ToolbarController host;
    public final ToolbarViewModel viewModel;
    public final LifecycleOwner owner;
    public final ToolbarState state;
    private IndexedObserver sizeObserver;

    public ToolbarStateObserver(ToolbarController host, ToolbarViewModel viewModel, LifecycleOwner owner, ToolbarState state) {
        this.host = host;
        this.viewModel = viewModel;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final void onChanged( ToolbarConfig toolbarConfig) {
        // The map is cleared first so that ids from the previous config cannot stay in it.
        host.toolItems.clear();

        ToolbarState toolbarState = host.toolbar;
        ((ToolbarView) toolbarState.holder).primaryRegion.removeAllViews();
        ((ToolbarView) toolbarState.holder).primaryRegion.removeAllViews();
        ToolbarView holder = (ToolbarView) toolbarState.holder;
        holder.primaryRegion.removeAllViews();
        holder.secondaryRegion.removeAllViews();
        holder.redactRegion.removeAllViews();
        holder.favoriteRegion.removeAllViews();
        ((ToolbarView) toolbarState.holder).setToolRegionVisible(true);

        // Flatten the given toolbar's items to build the id map.
        List<ToolbarItem> otherItems = toolbarConfig.getItems();
        List<ToolbarItem> pinnedRead = Collections.unmodifiableList(toolbarConfig.pinnedItems);
        List<ToolbarItem> moreRead = Collections.unmodifiableList(toolbarConfig.otherItems);
        List<ToolbarItem> flattened = new ArrayList<>();
        flattened.addAll(otherItems);
        flattened.addAll(pinnedRead);
        flattened.addAll(moreRead);

        // put overwrites, so for an id found in more than one list the last one wins: otherItems
        // beats pinnedItems, which beats getItems.
        for (ToolbarItem item : flattened) {
            host.toolItems.put(item.id, item);
        }

        // Hide or show the toolbar as appropriate.
        if (toolbarConfig.tag.equals("SoldeBex_View")) {
            // hide and show get true on phones and false on tablets.
            if (host.isTablet) {
                toolbarState.hide(false);
            } else {
                toolbarState.hide(true);
            }
        } else {
            if (host.isTablet) {
                toolbarState.show(false);
            } else {
                toolbarState.show(true);
            }
        }

        if (toolbarConfig.tag.equals("SoldeBex_Favorite")) {
            boolean hasMoreInMain = false;
            for (ToolbarItem item : toolbarConfig.getItems()) {
                // hasMoreInMain becomes true at the first item whose id is not 8012. The edit
                // label is therefore added only when getItems is empty or holds only items with
                // that id.
                if (item.id != 8012) {
                    hasMoreInMain = true;
                    break;
                }
            }
            if (!hasMoreInMain) {
                host.favoriteView = new FrameLayout(host.context);
                // The button shows "Edit toolbar"; a tap opens the quick-menu editor.
                android.widget.TextView label = new android.widget.TextView(host.context);
                label.setText(com.soldebex.pdf.tools.R.string.tool_edit_toolbar);
                host.favoriteView.addView(label);
                host.favoriteView.setOnClickListener(new IndexedClickListener(this, 24));
                if (host.isTablet) {
                    ((ToolbarView) toolbarState.holder).favoriteRegion.addView(host.favoriteView);
                } else {
                    ((ToolbarView) toolbarState.holder).secondaryRegion.addView(host.favoriteView);
                }
                // Called after the new view is added so the regions reflect it.
                host.refreshRegions();

                ((ToolbarView) toolbarState.holder).setToolRegionVisible(false);
                // The earlier size observer is removed before a new one is registered, so repeated
                // favorite configs leave at most one observer from here on sizeChanges.
                if (sizeObserver != null) {
                    viewModel.sizeChanges.removeObserver(sizeObserver);
                }
                sizeObserver = new IndexedObserver(this, 7);
                viewModel.sizeChanges.observe(owner, sizeObserver);
            }
        } else if (toolbarConfig.tag.equals("SoldeBex_Redact")) {
            // Each redact config creates a new redact view. The regions were emptied above, so any
            // previous one is no longer attached.
            host.redactView = new FrameLayout(host.context);
            host.redactView.setOnClickListener(new ToolbarActionListener(host, 1));
            if (host.isTablet) {
                ((ToolbarView) toolbarState.holder).redactRegion.addView(host.redactView);
            } else {
                ((ToolbarView) toolbarState.holder).secondaryRegion.addView(host.redactView);
            }
            host.refreshRegions();
        }

        Iterator firstPending = host.pendingFirst.iterator();
        if (firstPending.hasNext()) {
            Checks.verify(firstPending.next());
            throw null;
        }

        ToolbarConfig currentConfig = (ToolbarConfig) toolbarState.config;
        // equals decides whether the view is reconfigured. A reset sets the cached config to null,
        // so the same config is applied again.
        if (currentConfig == null || !currentConfig.equals(toolbarConfig)) {
            ((ToolbarView) toolbarState.holder).applyConfig(toolbarConfig);
            toolbarState.config = toolbarConfig;
        }

        // always sync icon
        ToolbarItem item = (ToolbarItem) host.toolItems.get(ToolbarController.currentItemId(host));
        // Falls back to EMPTY when the current id has no item in the new config, so the controller
        // and view always get a non-null item.
        if (item == null) {
            item = ToolbarItem.EMPTY;
        }
        ToolbarController.setCurrentItem(host, item);

        ((ToolbarView) toolbarState.holder).selectItem(item.id);

        Map<String, String> extras = new HashMap<>();
        extras.put("soldebex_toolbar", toolbarConfig.tag);
        m0_2.q();

        Iterator secondPending = host.pendingSecond.iterator();
        if (secondPending.hasNext()) {
            Checks.verify(secondPending.next());
            throw null;
        }
    }
}
