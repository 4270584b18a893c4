package com.soldebex.pdf;

/** The view's out-of-memory handler: frees its caches and renders again. */
public class RenderHandler extends app.util2.MessageHandler {
    public RenderHandler(PDFViewCtrl view) {
        super(view, LOW_MEMORY);
    }
}
