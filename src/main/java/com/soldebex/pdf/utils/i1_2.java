package com.soldebex.pdf.utils;

import com.soldebex.pdf.PDFViewCtrl;

/**
 * The redaction helper of a viewer: the regions chosen on the redaction screens are marked for
 * redaction in a_3's document (g1_2).
 */
public final class i1_2 {
    public final PDFViewCtrl a_3;

    public i1_2(PDFViewCtrl pdfViewCtrl) {
        this.a_3 = pdfViewCtrl;
    }
}
