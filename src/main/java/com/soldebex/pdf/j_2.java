package com.soldebex.pdf;

import viewer.DocumentLoadCallback;

/** The view's own listener to a universal conversion: a failed conversion closes the document it was opening. */
public class j_2 implements DocumentLoadCallback {
    public final PDFViewCtrl view;

    public j_2(PDFViewCtrl view) {
        this.view = view;
    }

    @Override
    public void onDocumentLoadEvent(DownloadState state, int page, String message) {
        if (state == DownloadState.FAILED) {
            view.closeDocument();
        }
    }
}
