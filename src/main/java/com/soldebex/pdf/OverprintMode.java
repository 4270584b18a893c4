package com.soldebex.pdf;

/** Overprint simulation while rendering. */
public enum OverprintMode {
    PDFX(2);

    public final int value;

    OverprintMode(int value) {
        this.value = value;
    }
}
