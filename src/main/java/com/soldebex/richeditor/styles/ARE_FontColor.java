/*
 * Sets a text colour over the selection. apply(int) stores the colour first because newSpan reads
 * it when it creates each span, including the split pieces.
 */
package com.soldebex.richeditor.styles;

import android.text.style.ForegroundColorSpan;

import app.richtext.BaseRichEditor;

public class ARE_FontColor extends ARE_ABS_Style<ForegroundColorSpan> {
    private int value;

    public ARE_FontColor(BaseRichEditor editText) {
        super(editText, null);
    }

    @Override
    public ForegroundColorSpan newSpan() {
        return new ForegroundColorSpan(value);
    }

    /**
     * Sets the value over the selection.
     */
    public void apply(int value) {
        this.value = value;
        applyValue();
    }
}
