/*
 * Keeps the toolbar selection in step with tool changes. A null event reselects the item the
 * controller holds as current, and a switch to PAN closes any edit toolbar and clears the
 * selection. A switch from ANNOT_EDIT to a stamp or signature tool only gives that tool the first
 * style of the current group's selected entry. Any other tool gets its toolbar item selected from
 * the item stored in its bundle, and advanced-shape tools also report edit-toolbar events to the
 * controller.
 */
package app.toolbar;

import android.os.Bundle;
import android.util.Pair;

import androidx.lifecycle.Observer;

import annotstyles.AnnotStyleEntry;
import annotstyles.AnnotStyleGroup;
import com.soldebex.pdf.model.c_2;
import com.soldebex.pdf.tools.AdvancedShapeCreate;
import com.soldebex.pdf.tools.RubberStampCreate;
import com.soldebex.pdf.tools.Signature;
import com.soldebex.pdf.tools.ToolManager;
import toolbaritems.ToolbarItem;
import toolbarview.ToolbarView;
import toolevents.ToolChangeEvent;

import java.util.ArrayList;

public final class ToolChangeObserver implements Observer< ToolChangeEvent > {

    public final ToolbarController host;

    public ToolChangeObserver(ToolbarController host) {
        this.host = host;
    }

    @Override
    public final void onChanged( ToolChangeEvent e) {
        // With no event, the item for the controller's current id is fetched from the map and set
        // again on both the controller and the view. An id with no entry leaves both unchanged.
        if (null == e) {
            ToolbarItem cacheItem = (ToolbarItem) host.toolItems.get(ToolbarController.currentItemId(host));
            if (cacheItem == null) {
                return;
            }
            ToolbarController.setCurrentItem(host, cacheItem);
            ((ToolbarView) host.toolbar.holder).selectItem(cacheItem.id);
        } else {
            if (e.tool == null) {
                return;
            }
            // Returning to PAN ends any tool selection, so both the edit toolbar and the view's
            // highlighted item are cleared.
            if (e.tool.getToolMode() == ToolManager.ToolMode.PAN) {
                if (host.editToolbar != null) {
                    host.closeEditToolbar();
                }
                ((ToolbarView) host.toolbar.holder).resetSelection();
                host.selectToolbar(-1);
            } else {
                // Only a change from ANNOT_EDIT to a stamp or signature tool takes this path.
                // Other tools coming from ANNOT_EDIT fall through to the normal selection below.
                if (e.previousTool != null && e.previousTool.getToolMode() == ToolManager.ToolMode.ANNOT_EDIT) {
                    if (e.tool instanceof RubberStampCreate || e.tool instanceof Signature) {
                        AnnotStyleGroup group = host.annotStyleSource.getCurrentGroup();
                        if (group != null) {
                            final Pair entryPair = group.getSelectedEntry();
                            if (entryPair != null && entryPair.first != null) {
                                ArrayList entryStyles = ((AnnotStyleEntry) entryPair.first).styles;
                                if (entryStyles != null && entryStyles.size() > 0) {
                                    e.tool.setupAnnotProperty((c_2) ((AnnotStyleEntry) entryPair.first).styles.get(0));
                                }
                            }
                        }
                        // This returns whether or not a style was applied, so the toolbar
                        // selection is left as it was for this change.
                        return;
                    }
                }

                // The controller is registered as the shape tool's edit-toolbar listener before
                // the selection is updated.
                if (e.tool instanceof AdvancedShapeCreate) {
                    ((AdvancedShapeCreate)e.tool).setOnEditToolbarListener(host);
                }

                Bundle bundle = e.tool.getBundle();
                // A tool without a bundle, or whose bundle has no toolbarItem entry, leaves the
                // view's selection unchanged.
                ToolbarItem item = bundle == null? null:
                        (ToolbarItem) bundle.getParcelable("toolbarItem");
                if (item == null) {
                    return;
                }
                ((ToolbarView) host.toolbar.holder).selectItem(item.id);
            }

        }
    }
}
