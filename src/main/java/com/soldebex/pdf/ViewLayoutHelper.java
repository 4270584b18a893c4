package com.soldebex.pdf;

/** Lays out the view's child views over the pages. */
public class ViewLayoutHelper {
    public final PDFViewCtrl view;

    public ViewLayoutHelper(PDFViewCtrl view) {
        this.view = view;
    }
}
