/*
 * Sets an absolute text size over the selection. apply(int) stores the size first because newSpan
 * reads it for every span it creates.
 */
package com.soldebex.richeditor.styles;

import android.text.style.AbsoluteSizeSpan;

import app.richtext.BaseRichEditor;

public class ARE_FontSize extends ARE_ABS_Style<AbsoluteSizeSpan> {
    private int value;

    public ARE_FontSize(BaseRichEditor editText) {
        super(editText, null);
    }

    @Override
    public AbsoluteSizeSpan newSpan() {
        // Passing true makes the size density-independent pixels rather than raw pixels.
        return new AbsoluteSizeSpan(value, true);
    }

    /**
     * Sets the value over the selection.
     */
    public void apply(int value) {
        this.value = value;
        applyValue();
    }
}
