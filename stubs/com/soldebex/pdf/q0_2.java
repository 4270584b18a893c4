// Stands in for the PDF SDK's native engine: an iterator over a document's pages (Apache PDFBox pages).
package com.soldebex.pdf;

import com.soldebex.common.Engine;
import com.soldebex.common.PDFNetIterator;

public class q0_2 extends PDFNetIterator {
    final PDFDoc doc;
    /** The number (from 1) of the page next() returns. */
    int page;

    q0_2(PDFDoc doc, int page) {
        this.doc = doc;
        this.page = page;
        w = Engine.put(this);
    }

    @Override
    public boolean hasNext() {
        return page <= doc.B();
    }

    @Override
    public Page next() {
        return doc.A(page++);
    }
}
