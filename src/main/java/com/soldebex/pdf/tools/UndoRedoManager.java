package com.soldebex.pdf.tools;

import com.soldebex.pdf.Annot;
import com.soldebex.pdf.PDFViewCtrl;

import java.util.ArrayList;

/**
 * The tool manager's undo/redo history of added annotations: undo takes the last added annotation
 * off its page, redo puts it back. A new annotation clears what could be redone. The state
 * listeners are told after each change.
 */
public class UndoRedoManager {
    public interface UndoRedoStateChangeListener {
        void onStateChanged();
    }

    /** A step: annot was added to page pageNum. */
    public static final class Step {
        public final Annot annot;
        public final int pageNum;

        public Step(Annot annot, int pageNum) {
            this.annot = annot;
            this.pageNum = pageNum;
        }
    }

    public final ArrayList<Step> undoSteps = new ArrayList<>(), redoSteps = new ArrayList<>();
    public final ArrayList<UndoRedoStateChangeListener> listeners = new ArrayList<>();
    public PDFViewCtrl view;
    /** The tool manager told of the annotations undo and redo take off and put back. */
    public ToolManager toolManager;

    public boolean canUndo() {
        return !undoSteps.isEmpty();
    }

    public boolean canRedo() {
        return !redoSteps.isEmpty();
    }

    public void onAnnotationAdded(Annot annot, int pageNum) {
        undoSteps.add(new Step(annot, pageNum));
        redoSteps.clear();
        notifyListeners();
    }

    public void undo() {
        move(undoSteps, redoSteps, false);
    }

    public void redo() {
        move(redoSteps, undoSteps, true);
    }

    private void move(ArrayList<Step> from, ArrayList<Step> to, boolean add) {
        if (from.isEmpty() || view == null || view.getDoc() == null) {
            return;
        }
        Step step = from.remove(from.size() - 1);
        try {
            if (add) {
                view.getDoc().A(step.pageNum).annotPushBack(step.annot);
            } else {
                view.getDoc().A(step.pageNum).annotRemove(step.annot);
            }
        } catch (Exception e) {
            android.util.Log.e("UndoRedoManager", "the step could not be applied", e);
            notifyListeners();
            return;
        }
        to.add(step);
        view.update(true);
        if (toolManager != null) {
            if (add) {
                toolManager.raiseAnnotationsAdded(java.util.Collections.singletonMap(step.annot, step.pageNum));
            } else {
                toolManager.raiseAnnotationsRemoved(java.util.Collections.singletonMap(step.annot, step.pageNum));
            }
        }
        notifyListeners();
    }

    public void notifyListeners() {
        for (UndoRedoStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onStateChanged();
        }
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
