package com.soldebex.pdf;

import android.util.SparseArray;

/** A zoom in progress: state 1 while it draws scaled pages (zoomRects, by page), 2 once it ends and its rects are released. */
public class ZoomAnimator {
    public int state;
    private final SparseArray<android.graphics.RectF> zoomRects = new SparseArray<>();

    public int getState() {
        return state;
    }

    public SparseArray<android.graphics.RectF> getZoomRects() {
        return zoomRects;
    }
}
