package com.soldebex.pdf;

/** Hears of the thumbnails PDFViewCtrl.N0 asks the engine for (listeners added by PDFViewCtrl.B). */
public interface g0_2 {
    void q(int pageNum, int width, int height, int[] pixData);
}
