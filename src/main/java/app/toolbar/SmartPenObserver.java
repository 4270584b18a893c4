/*
 * Reopens the smart-pen ink mode when a tool-mode event arrives for a SmartPenInk tool while the
 * controller's current mode is already SMART_PEN_INK. The reopened mode gets a bundle holding the
 * current toolbar item and whether the tool manager has that mode disabled.
 */
package app.toolbar;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.soldebex.pdf.tools.SmartPenInk;
import com.soldebex.pdf.tools.ToolManager;
import toolbaritems.ToolbarItem;
import toolevents.ToolModeEvent;

public final class SmartPenObserver implements Observer< ToolModeEvent > {

    public final ToolbarController host;

    public SmartPenObserver(ToolbarController host) {
        this.host = host;
    }

    @Override
    public final void onChanged( ToolModeEvent e) {
        // Null events and events for any other tool are ignored.
        if (e != null) {
            if (e.tool instanceof SmartPenInk) {
                ToolManager.ToolMode toolMode = host.currentMode;
                if (toolMode == ToolManager.ToolMode.SMART_PEN_INK) {
                    int current = ToolbarController.currentItemId(host);
                    // The current id may have no entry in the map, in which case a null item goes
                    // into the bundle.
                    ToolbarItem item = (ToolbarItem) host.toolItems.get(current);
                    Bundle bundle = new Bundle();
                    // ToolChangeObserver reads this same key back from a tool's bundle to pick the
                    // toolbar item to select.
                    bundle.putParcelable("toolbarItem", item);
                    bundle.putBoolean("toolmode_disabled",
                            host.getToolManager().isToolModeDisabled(ToolManager.ToolMode.SMART_PEN_INK));
                    host.openToolMode(ToolManager.ToolMode.SMART_PEN_INK, bundle);
                }
            }

        }
    }
}
