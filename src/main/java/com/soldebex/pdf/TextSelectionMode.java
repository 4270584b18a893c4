package com.soldebex.pdf;

/** How text is selected: along the text structure or inside a rectangle. */
public enum TextSelectionMode {
    STRUCTURAL(0), RECTANGULAR(1);

    public final int value;

    TextSelectionMode(int value) {
        this.value = value;
    }
}
