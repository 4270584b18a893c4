// Stands in for the PDF SDK's native engine: a form field.
package com.soldebex.pdf;

public class Field {
    public final long fieldPtr;

    public Field(long handle) {
        fieldPtr = handle;
    }
}
