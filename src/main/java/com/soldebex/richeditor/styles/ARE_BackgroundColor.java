/*
 * Gives the selection a background in the colour fixed at construction. With no RichTextStyle, it
 * tells no decoration listener when its checked state changes.
 */
package com.soldebex.richeditor.styles;

import android.text.style.BackgroundColorSpan;

import app.richtext.BaseRichEditor;

public class ARE_BackgroundColor extends ARE_ABS_Style<BackgroundColorSpan> {
    private final int color;

    public ARE_BackgroundColor(BaseRichEditor editText, int color) {
        super(editText, null);
        this.color = color;
    }

    @Override
    public BackgroundColorSpan newSpan() {
        return new BackgroundColorSpan(color);
    }
}
