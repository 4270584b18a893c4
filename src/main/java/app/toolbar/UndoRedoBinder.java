/*
 * Moves the controller's single undo/redo listener to the UndoRedoManager of each tool manager it
 * is given. It remembers that manager so the listener can be detached from it at the next change.
 */
package app.toolbar;

import androidx.lifecycle.Observer;

import com.soldebex.pdf.tools.ToolManager;
import com.soldebex.pdf.tools.UndoRedoManager;

public final class UndoRedoBinder implements Observer< ToolManager > {

    public final ToolbarController host;

    private UndoRedoManager boundManager;

    public UndoRedoBinder(ToolbarController host) {
        this.host = host;
    }

    @Override
    public final void onChanged( ToolManager toolManager) {
        // A null tool manager is ignored and the existing binding stays.
        if (toolManager != null) {
            UndoRedoManager undoRedoManager = toolManager.getUndoRedoManger();
            // Removing the listener from the new manager first keeps a repeated delivery of the
            // same tool manager from registering it twice.
            undoRedoManager.removeUndoRedoStateChangeListener(host.listener);
            if (boundManager != null) {
                boundManager.removeUndoRedoStateChangeListener(host.listener);
            }
            // A fresh listener is made because it holds the tool manager whose state it reads.
            host.listener = new UndoRedoStateListener(this, toolManager);
            undoRedoManager.addUndoRedoStateChangeListener(host.listener);
            boundManager = undoRedoManager;
        }
    }
}
