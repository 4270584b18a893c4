/*
 * Toggles bold using StyleSpan, and isOwnSpan limits removal to bold spans so italic StyleSpans in
 * the range survive.
 */
package com.soldebex.richeditor.styles;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

import app.richtext.BaseRichEditor;
import app.richtext.RichTextStyle;

public class ARE_Bold extends ARE_ABS_Style<StyleSpan> {

    public ARE_Bold(BaseRichEditor editText) {
        super(editText, RichTextStyle.BOLD);
    }

    @Override
    public StyleSpan newSpan() {
        return new StyleSpan(Typeface.BOLD);
    }

    @Override
    protected boolean isOwnSpan(Object span) {
        return ((StyleSpan) span).getStyle() == Typeface.BOLD;
    }
}
