/*
 * Toggles a quote bar on the whole paragraphs the selection touches.
 */
package com.soldebex.richeditor.styles;

import android.text.style.QuoteSpan;

import app.richtext.BaseRichEditor;
import app.richtext.RichTextStyle;

public class ARE_Quote extends ARE_ABS_Style<QuoteSpan> {

    public ARE_Quote(BaseRichEditor editText) {
        super(editText, RichTextStyle.QUOTE);
    }

    @Override
    public QuoteSpan newSpan() {
        return new QuoteSpan();
    }
}
