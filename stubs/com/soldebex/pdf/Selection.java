// Stands in for the PDF SDK's native engine: a text selection on a page.
package com.soldebex.pdf;

public class Selection {
    public final long handle;

    public Selection(long handle) {
        this.handle = handle;
    }
}
