/*
 * Sets one paragraph alignment over every paragraph the selection touches, replacing the alignment
 * spans that lie wholly inside that range.
 */
package com.soldebex.richeditor.styles;

import android.text.Layout;
import android.text.style.AlignmentSpan;

import app.richtext.BaseRichEditor;
import app.richtext.RichTextStyle;

/**
 * Aligns the selected paragraphs; the alignment replaces the one they had.
 */
public class ARE_Alignment extends ARE_ABS_Style<AlignmentSpan.Standard> {
    private final Layout.Alignment alignment;

    public ARE_Alignment(BaseRichEditor editText, Layout.Alignment alignment) {
        // Centre maps to JUSTIFY_CENTER and normal maps to JUSTIFY_LEFT; any other alignment maps
        // to JUSTIFY_RIGHT.
        super(editText, alignment == Layout.Alignment.ALIGN_CENTER ? RichTextStyle.JUSTIFY_CENTER
                : alignment == Layout.Alignment.ALIGN_NORMAL ? RichTextStyle.JUSTIFY_LEFT : RichTextStyle.JUSTIFY_RIGHT);
        this.alignment = alignment;
    }

    @Override
    public AlignmentSpan.Standard newSpan() {
        return new AlignmentSpan.Standard(alignment);
    }

    @Override
    public void apply() {
        // This always applies and never toggles off, because applyValue sets checked only for the
        // length of the call.
        applyValue();
    }
}
