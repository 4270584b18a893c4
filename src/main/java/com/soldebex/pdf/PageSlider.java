package com.soldebex.pdf;

/** Slides between pages in the non-continuous modes, animating over duration milliseconds with pageGap pixels between pages. */
public class PageSlider {
    public final PDFViewCtrl view;
    public final int duration;
    public float pageGap;

    public PageSlider(PDFViewCtrl view, int duration) {
        this.view = view;
        this.duration = duration;
        pageGap = 16 * view.getResources().getDisplayMetrics().density;
    }
}
