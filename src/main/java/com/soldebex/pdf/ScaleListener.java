package com.soldebex.pdf;

import android.view.ScaleGestureDetector;

/** Pinch zoom on PDFViewCtrl (kind 0): the view starts the scale, the zoom follows the fingers round their focus. */
public class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final PDFViewCtrl view;
    public final int kind;

    public ScaleListener(PDFViewCtrl view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return view.k1(detector);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        return view.zoomAt(detector.getFocusX(), detector.getFocusY(), view.getZoom() * detector.getScaleFactor());
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        view.I = false;
        view.update(true);
    }
}
