/*
 * A tool-mode session that, after each mode change, copies the controller's forceSameNextToolMode
 * flag onto the new tool when that tool is a freehand or smart-pen ink tool.
 */
package app.toolbar;

import android.os.Bundle;


import com.soldebex.pdf.tools.FreehandCreate;
import com.soldebex.pdf.tools.SmartPenInk;
import com.soldebex.pdf.tools.ToolManager;
import app.bookmark.ToolModeSessionBase;

public final class FreehandToolModeSession extends ToolModeSessionBase {
    public final ToolbarController host;

    public FreehandToolModeSession(ToolbarController host,
            androidx.fragment.app.FragmentActivity activity,
            androidx.fragment.app.FragmentManager fragmentManager,
            ToolManager toolManager,
            ToolManager.ToolMode toolMode,
            Bundle args) {
        super(activity, fragmentManager, toolManager, toolMode,
                null, 0, true, args);
        this.host = host;
    }

    @Override
    public final void onToolModeChanged(ToolManager.ToolMode newToolMode) {
        // The base handling runs first, and the flag is read at each mode change, so a later
        // change to the controller's flag only reaches tools set up after it.
        super.onToolModeChanged(newToolMode);
        // Mode and tool class must both match. INK_CREATE with a tool that is not a
        // FreehandCreate, or any other mode, leaves the tool untouched.
        if (newToolMode == ToolManager.ToolMode.INK_CREATE && toolManager.getTool() instanceof FreehandCreate) {
            ((FreehandCreate) toolManager.getTool()).setForceSameNextToolMode(host.forceSameNextToolMode);
        } else if (newToolMode == ToolManager.ToolMode.SMART_PEN_INK && toolManager.getTool() instanceof SmartPenInk) {
            ((SmartPenInk) toolManager.getTool()).setForceSameNextToolMode(host.forceSameNextToolMode);
        }
    }

}
