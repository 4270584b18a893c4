package com.soldebex.pdf.tools;

import java.util.ArrayList;

/**
 * The tool manager's undo/redo history. The engine stand-in records no annotation or page steps, so
 * both lists stay empty, nothing can be undone or redone, and the state listeners are only kept.
 */
public class UndoRedoManager {
    public interface UndoRedoStateChangeListener {
        void onStateChanged();
    }

    public final ArrayList<String> undoSteps = new ArrayList<>(), redoSteps = new ArrayList<>();
    public final ArrayList<UndoRedoStateChangeListener> listeners = new ArrayList<>();

    public boolean canUndo() {
        return !undoSteps.isEmpty();
    }

    public boolean canRedo() {
        return !redoSteps.isEmpty();
    }

    public void addUndoRedoStateChangeListener(UndoRedoStateChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeUndoRedoStateChangeListener(UndoRedoStateChangeListener listener) {
        listeners.remove(listener);
    }
}
