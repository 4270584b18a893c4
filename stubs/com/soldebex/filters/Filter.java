// Stands in for the PDF SDK's native engine: a data filter (here, bytes held in memory).
package com.soldebex.filters;

public class Filter {
    public final long nativePtr;

    public Filter(long handle) {
        nativePtr = handle;
    }
}
