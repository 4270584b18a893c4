package com.soldebex.pdf;

import android.util.SparseArray;

/** Per-canvas values kept between frames (page rects), dropped when the canvas size changes. */
public class CanvasCache extends SparseArray<double[]> {
}
