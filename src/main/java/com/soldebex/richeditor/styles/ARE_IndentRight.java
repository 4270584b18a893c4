package com.soldebex.richeditor.styles;

import android.text.style.LeadingMarginSpan;

import app.richtext.BaseRichEditor;

/**
 * Moves the selected paragraphs one step right: each step is one more margin span.
 */
public class ARE_IndentRight extends ARE_ABS_Style<LeadingMarginSpan.Standard> {

    public ARE_IndentRight(BaseRichEditor editText) {
        super(editText, null);
    }

    @Override
    public LeadingMarginSpan.Standard newSpan() {
        return new LeadingMarginSpan.Standard(40);
    }

    @Override
    protected boolean isOwnSpan(Object span) {
        return false;
    }

    @Override
    public void apply() {
        applyValue();
    }
}
