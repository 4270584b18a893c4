// Stands in for the PDF SDK's native engine: a batch of changed annotations to redraw.
package com.soldebex.pdf;

public class ViewChangeCollection {
    public final long nativeHandle;

    public ViewChangeCollection(long handle) {
        nativeHandle = handle;
    }
}
