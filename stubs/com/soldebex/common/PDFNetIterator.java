// Stands in for the PDF SDK's native engine: its iterator type.
package com.soldebex.common;

public abstract class PDFNetIterator {
    /** The engine handle of this iterator. */
    public long w;

    public abstract boolean hasNext();

    public abstract Object next();
}
