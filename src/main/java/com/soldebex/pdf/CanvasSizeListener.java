package com.soldebex.pdf;

/** Told when the view's canvas changes size (zoom, layout). */
public interface CanvasSizeListener {
    void onCanvasSizeChanged();
}
