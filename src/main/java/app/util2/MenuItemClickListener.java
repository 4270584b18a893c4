/*
 * Routes a toolbar menu click to one of several owners, chosen by a mode number fixed at
 * construction; the stored target is cast to the type that mode expects. Mode 0 forwards to a menu
 * callback, mode 1 handles the close-all-tabs item of a tabs sheet, and mode 2 delegates to
 * another object. Mode 3 drives a toolbar controller through its listeners, and any other mode
 * triggers edit-toolbar session actions. Target and mode must match, or the first click fails with
 * a ClassCastException.
 */
package app.util2;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.utils.d2_2;
import com.soldebex.pdf.utils.f_2;
import com.soldebex.pdf.utils.g2_2;

import java.util.HashMap;
import java.util.Iterator;

import app.bookmark.DocumentFragment;
import app.bookmark.ToolListenerAdapter;
import app.bookmark.ToolModeSession;
import app.bookmark.ToolModeSessionBase;
import app.edittoolbar.EditToolbarFragment;
import app.tabs.TabEvent;
import app.tabs.TabsSheetFragment;
import app.tabs.TabsViewModel;
import app.toolbar.ToolbarController;
import app.toolbar.ToolbarListener;
import toolbaritems.ToolbarItem;

public final class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    public final int mode;
    public final Object target;

    public MenuItemClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int currentMode = mode;
        Object owner = target;
        boolean handled = true;
        switch (currentMode) {
            case 0:
                ToolbarMenuHost menuHost = (ToolbarMenuHost) owner;
                return menuHost.menuCallback.onMenuItemSelected(0, menuItem);
            case 1:
                TabsSheetFragment tabsFragment = (TabsSheetFragment) owner;
                // Only close-all-tabs is consumed: it posts an event when a view model exists and
                // dismisses the sheet even when none does. Other items return false so the click
                // is left unhandled.
                if (menuItem.getItemId() == R.id.action_close_all_tabs) {
                    TabsViewModel tabsViewModel = tabsFragment.viewModel;
                    if (tabsViewModel != null) {
                        tabsViewModel.events.post(new TabEvent(3, null));
                    }
                    tabsFragment.dismissSheet(false, false);
                } else {
                    tabsFragment.getClass();
                    handled = false;
                }
                return handled;
            case 2:
                return ((d2_2) owner).b.c(menuItem);
            case 3:
                int itemId = menuItem.getItemId();
                ToolbarController toolbarController = (ToolbarController) owner;
                // The item registered for this id may be null for an unknown id, and listeners
                // still receive that null.
                ToolbarItem toolbarItem = (ToolbarItem) toolbarController.toolItems.get(itemId);
                // Every listener gets beforeItemClick before any gets onItemClick. Each listener
                // is cast to ToolListenerAdapter, so every registered listener must be one.
                Iterator<ToolbarListener> beforeIterator = toolbarController.listeners.iterator();
                while (beforeIterator.hasNext()) {
                    ((ToolListenerAdapter) beforeIterator.next()).beforeItemClick(toolbarItem);
                }
                Iterator<ToolbarListener> clickIterator = toolbarController.listeners.iterator();
                while (clickIterator.hasNext()) {
                    ((ToolListenerAdapter) clickIterator.next()).onItemClick(toolbarItem, menuItem);
                }
                // Handled only for a known, enabled item. A checked, checkable item toggles off by
                // selecting ToolbarItem.EMPTY; otherwise the item itself becomes selected.
                if (toolbarItem == null || !menuItem.isEnabled()) {
                    handled = false;
                } else {
                    if (menuItem.isCheckable() && menuItem.isChecked()) {
                        ToolbarController.select(toolbarController, ToolbarItem.EMPTY);
                        if (!g2_2.J0(toolbarController.context)) {
                            f_2 toggleInstance = f_2.b();
                            HashMap toggleParams = new HashMap();
                            toggleParams.put("toggle_close", "toggle");
                            toggleInstance.getClass();
                        }
                    } else {
                        ToolbarController.select(toolbarController, toolbarItem);
                        f_2 selectInstance = f_2.b();
                        HashMap selectParams = new HashMap();
                        selectParams.put("select", toolbarItem.buttonType.name());
                        selectInstance.getClass();
                    }
                }
                // Each listener's PDF fragment is refreshed only for ids 8013 and 8014, the same
                // ids the edit-toolbar mode acts on. Listeners with no fragment are skipped.
                Iterator<ToolbarListener> refreshIterator = toolbarController.listeners.iterator();
                while (refreshIterator.hasNext()) {
                    DocumentFragment documentFragment = ((ToolListenerAdapter) refreshIterator.next()).host.getPdfViewFragment();
                    if (documentFragment != null) {
                        switch (menuItem.getItemId()) {
                            case 8013:
                            case 8014:
                                documentFragment.refreshAfterMenuAction();
                                continue;
                            default:
                        }
                    }
                }
                return handled;
            default:
                // 8013 runs the session's primary action and 8014 its secondary one, and nothing
                // runs when there is no session. This mode returns false even after an action
                // runs.
                switch (menuItem.getItemId()) {
                    case 8013:
                        ToolModeSessionBase primarySession = ((EditToolbarFragment) owner).toolSession;
                        if (primarySession != null) {
                            ((ToolModeSession) primarySession).onPrimaryAction();
                        }
                        break;
                    case 8014:
                        ToolModeSessionBase secondarySession = ((EditToolbarFragment) owner).toolSession;
                        if (secondarySession != null) {
                            ((ToolModeSession) secondarySession).onSecondaryAction();
                        }
                        break;
                }
                return false;
        }
    }
}
