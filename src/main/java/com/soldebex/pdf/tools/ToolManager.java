package com.soldebex.pdf.tools;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.KeyEvent;
import android.view.MotionEvent;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.TouchType;

/**
 * Hands the view's events to the current tool. Each hook returns true when the tool consumed the
 * event; the PAN tool consumes none, so the view scrolls, flings and zooms itself.
 */
public class ToolManager {
    /** The modes a tool works in; PAN leaves every gesture to the view. */
    public enum ToolMode {
        PAN, ANNOT_EDIT, INK_CREATE, SMART_PEN_INK, RECT_CREATE, LINE_CREATE
    }

    public final PDFViewCtrl view;
    public Tool tool;
    /** Free text annotations grow with their text; the rich content option is offered in their style dialog. */
    public boolean autoResizeFreeText = true, showRichContentOption;
    /** A free text annotation left empty is deleted; undo/redo buttons are shown. */
    public boolean deleteEmptyFreeText = true, showUndoRedo = true;
    public boolean richContentEnabledForFreeText, snappingEnabledForMeasurementTools;
    /** The modes the viewer turned off (none unless it says so). */
    public final java.util.EnumSet<ToolMode> disabledToolModes = java.util.EnumSet.noneOf(ToolMode.class);
    /** The styles the creating tools take, as the style bar selected them. */
    public java.util.List<?> annotStyles;
    /** The style properties the style dialogs offer, by annotation type (none unless the viewer sets them). */
    public final java.util.HashMap<Integer, Object> annotStyleProperties = new java.util.HashMap<>();
    /** The theme tool dialogs are shown in. */
    public int theme = R.style.SoldeBexAppTheme;
    public final UndoRedoManager undoRedoManager = new UndoRedoManager();

    public ToolManager(PDFViewCtrl view) {
        this.view = view;
        tool = new Tool(this, ToolMode.PAN);
        view.setToolManager(this);
        undoRedoManager.view = view;
        undoRedoManager.toolManager = this;
    }

    public Tool getTool() {
        return tool;
    }

    /** Told when the tool manager changes its tool. */
    public interface ToolChangedListener {
        void toolChanged(Tool newTool, Tool oldTool);
    }

    public final java.util.ArrayList<ToolChangedListener> toolChangedListeners = new java.util.ArrayList<>();

    public void setTool(Tool tool) {
        Tool old = this.tool;
        this.tool = tool;
        for (ToolChangedListener listener : new java.util.ArrayList<>(toolChangedListeners)) {
            listener.toolChanged(tool, old);
        }
    }

    /** A new tool of the given mode (the ink modes have their own tool types). */
    public Tool createTool(ToolMode mode, Tool previous) {
        switch (mode) {
            case INK_CREATE:
                return new FreehandCreate(this, mode);
            case SMART_PEN_INK:
                return new SmartPenInk(this, mode);
            case RECT_CREATE:
                return new AdvancedShapeCreate(this, mode);
            case LINE_CREATE:
                return new LineCreate(this, mode);
            default:
                return new Tool(this, mode);
        }
    }

    public boolean isToolModeDisabled(ToolMode mode) {
        return disabledToolModes.contains(mode);
    }

    public UndoRedoManager getUndoRedoManger() {
        return undoRedoManager;
    }

    public boolean isShowUndoRedo() {
        return showUndoRedo;
    }

    public boolean isDeleteEmptyFreeText() {
        return deleteEmptyFreeText;
    }

    public void setRichContentEnabledForFreeText(boolean enabled) {
        richContentEnabledForFreeText = enabled;
    }

    public void setSnappingEnabledForMeasurementTools(boolean enabled) {
        snappingEnabledForMeasurementTools = enabled;
    }

    /** The styles the style bar selected: the current tool takes the first. */
    public void setupAnnotStyles(java.util.List<?> styles) {
        annotStyles = styles;
        if (!styles.isEmpty()) {
            tool.setupAnnotProperty((com.soldebex.pdf.model.c_2) styles.get(0));
        }
    }

    public java.util.HashMap<Integer, Object> getAnnotStyleProperties() {
        return annotStyleProperties;
    }

    public int getTheme() {
        return theme;
    }

    /** A new unique id for an annotation. */
    public String generateKey() {
        return java.util.UUID.randomUUID().toString();
    }

    public boolean isAutoResizeFreeText() {
        return autoResizeFreeText;
    }

    public boolean isShowRichContentOption() {
        return showRichContentOption;
    }

    /** Pages were inserted at these numbers: the view lays its pages out again, the listeners are told. */
    public void raisePagesAdded(java.util.List<Integer> pageNumbers) {
        view.recalculateLayout();
        view.z1();
        raisePagesModified();
    }

    /** Pages were deleted: the view lays its pages out again. */
    public void raisePagesDeleted(java.util.List<Integer> pageNumbers) {
        raisePagesAdded(pageNumbers);
    }

    /** Page boxes were cropped: the view lays its pages out again. */
    public void raisePagesCropped() {
        raisePagesAdded(null);
    }

    private boolean consumes() {
        return tool.mode != ToolMode.PAN;
    }

    public boolean isCreatingAnnotation() {
        return consumes();
    }

    /** Told when annotations were added to or removed from their pages (by number), and when pages changed. */
    public interface AnnotationModificationListener {
        void onAnnotationsAdded(java.util.Map<com.soldebex.pdf.Annot, Integer> annots);

        void onAnnotationsRemoved(java.util.Map<com.soldebex.pdf.Annot, Integer> annots);

        void onPagesModified();
    }

    public final java.util.ArrayList<AnnotationModificationListener> annotationModificationListeners = new java.util.ArrayList<>();

    public void raiseAnnotationsAdded(java.util.Map<com.soldebex.pdf.Annot, Integer> annots) {
        for (AnnotationModificationListener listener : new java.util.ArrayList<>(annotationModificationListeners)) {
            listener.onAnnotationsAdded(annots);
        }
    }

    public void raiseAnnotationsRemoved(java.util.Map<com.soldebex.pdf.Annot, Integer> annots) {
        for (AnnotationModificationListener listener : new java.util.ArrayList<>(annotationModificationListeners)) {
            listener.onAnnotationsRemoved(annots);
        }
    }

    /** Pages were added, deleted, cropped, rotated or labelled. */
    public void raisePagesModified() {
        for (AnnotationModificationListener listener : new java.util.ArrayList<>(annotationModificationListeners)) {
            listener.onPagesModified();
        }
    }

    /** A tool made annot on page pageNum: it can be undone, the page is drawn again and the listeners are told. */
    public void raiseAnnotationAdded(com.soldebex.pdf.Annot annot, int pageNum) {
        undoRedoManager.onAnnotationAdded(annot, pageNum);
        raiseAnnotationsAdded(java.util.Collections.singletonMap(annot, pageNum));
        view.updateAnnot(annot, pageNum);
        view.invalidate();
    }

    public boolean onDown(MotionEvent e) {
        tool.onDown(e);
        return consumes();
    }

    public boolean onUp(MotionEvent e, TouchType type) {
        tool.onUp(e);
        return consumes();
    }

    public boolean onMove(MotionEvent e1, MotionEvent e2, float x, float y) {
        tool.onMove(e2);
        return consumes();
    }

    public boolean onSingleTapUp(MotionEvent e) {
        return consumes();
    }

    public boolean onSingleTapConfirmed(MotionEvent e) {
        return consumes();
    }

    public boolean onDoubleTap(MotionEvent e) {
        return consumes();
    }

    public boolean onDoubleTapEvent(MotionEvent e) {
        return consumes();
    }

    public boolean onDoubleTapEnd(MotionEvent e) {
        return consumes();
    }

    public boolean onLongPress(MotionEvent e) {
        return consumes();
    }

    public void onShowPress(MotionEvent e) {
    }

    public boolean onPointerDown(MotionEvent e) {
        return consumes();
    }

    public boolean onScaleBegin(float x, float y) {
        return consumes();
    }

    public boolean onGenericMotionEvent(MotionEvent e) {
        return consumes();
    }

    public boolean onKeyUp(int keyCode, KeyEvent e) {
        return consumes();
    }

    public void onFlingStop() {
    }

    public void onPullEdgeEffects(int edge, float strength) {
    }

    public void onScrollChanged(int l, int t, int oldl, int oldt) {
    }

    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public void onDraw(Canvas canvas, Matrix matrix) {
        tool.onDraw(canvas);
    }

    /** Whether the tool drew edge effects (the PAN tool draws none). */
    public boolean onDrawEdgeEffects(Canvas canvas, int width, int height) {
        return consumes();
    }

    public void onDoubleTapZoomAnimationEnd() {
    }

    public void onAnnotPainterUpdated(int page, long key, Bitmap bitmap) {
    }

    public void onSetDoc() {
    }

    public void onControlReady() {
    }

    public void onConfigurationChanged(Configuration config) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onClose() {
    }

    public void onDestroy() {
    }
}
