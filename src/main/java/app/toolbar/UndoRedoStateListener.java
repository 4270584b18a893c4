/*
 * Turns undo/redo state changes into toolbar enable states: item 8013 follows the undo side and
 * item 8014 the redo side. Each is enabled only while the manager allows that step and the tool
 * manager has undo/redo shown.
 */
package app.toolbar;

import com.soldebex.pdf.tools.ToolManager;
import com.soldebex.pdf.tools.UndoRedoManager;

public final class UndoRedoStateListener implements UndoRedoManager.UndoRedoStateChangeListener {

    public final UndoRedoBinder binder;

    public final ToolManager toolManager;

    public UndoRedoStateListener(UndoRedoBinder binder, ToolManager toolManager) {
        this.binder = binder;
        this.toolManager = toolManager;
    }

    @Override
    public final void onStateChanged() {

        // The manager is fetched from the tool manager on each change rather than taken from the
        // binder.
        UndoRedoManager navMgr = toolManager.getUndoRedoManger();
        // For example, canUndo true with isShowUndoRedo false disables 8013.
        if (navMgr.canUndo() && toolManager.isShowUndoRedo()) {
            binder.host.setItemEnabled(8013, true);
        } else {
            binder.host.setItemEnabled(8013, false);
        }
        if (navMgr.canRedo() && toolManager.isShowUndoRedo()) {
            binder.host.setItemEnabled(8014, true);
        } else {
            binder.host.setItemEnabled(8014, false);
        }
    }
}
