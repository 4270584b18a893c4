package com.soldebex.pdf.widget.toolbar.component.view;

import com.soldebex.pdf.model.c_2;

/** A toolbar button; d gives the colour a button shows for a style. */
public class ActionButton {
    public static int d(c_2 style) {
        return style.f;
    }
}
