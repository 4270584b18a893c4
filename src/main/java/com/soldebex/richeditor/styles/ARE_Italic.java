/*
 * Toggles italic using StyleSpan, and isOwnSpan keeps bold StyleSpans in the range from being
 * removed or split when italic is turned off.
 */
package com.soldebex.richeditor.styles;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

import app.richtext.BaseRichEditor;
import app.richtext.RichTextStyle;

public class ARE_Italic extends ARE_ABS_Style<StyleSpan> {

    public ARE_Italic(BaseRichEditor editText) {
        super(editText, RichTextStyle.ITALIC);
    }

    @Override
    public StyleSpan newSpan() {
        return new StyleSpan(Typeface.ITALIC);
    }

    @Override
    protected boolean isOwnSpan(Object span) {
        return ((StyleSpan) span).getStyle() == Typeface.ITALIC;
    }
}
