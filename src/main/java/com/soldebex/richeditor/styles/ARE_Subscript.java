/*
 * Toggles subscript on the selected characters; turning it off keeps subscript on the parts of
 * spans outside the selection.
 */
package com.soldebex.richeditor.styles;

import android.text.style.SubscriptSpan;

import app.richtext.BaseRichEditor;
import app.richtext.RichTextStyle;

public class ARE_Subscript extends ARE_ABS_Style<SubscriptSpan> {

    public ARE_Subscript(BaseRichEditor editText) {
        super(editText, RichTextStyle.SUBSCRIPT);
    }

    @Override
    public SubscriptSpan newSpan() {
        return new SubscriptSpan();
    }
}
