/*
 * Removes one indent step by taking off a single LeadingMarginSpan.Standard found over the
 * selection, without going through applyStyle.
 */
package com.soldebex.richeditor.styles;

import android.text.Editable;
import android.text.style.LeadingMarginSpan;
import android.widget.EditText;

import app.richtext.BaseRichEditor;

/**
 * Moves the selected paragraphs one step left: the last margin step set on them goes.
 */
public class ARE_IndentLeft extends ARE_ABS_Style<LeadingMarginSpan.Standard> {

    public ARE_IndentLeft(BaseRichEditor editText) {
        super(editText, null);
    }

    @Override
    public LeadingMarginSpan.Standard newSpan() {
        return new LeadingMarginSpan.Standard(40);
    }

    @Override
    public void apply() {
        EditText editText = getEditText();
        Editable editable = editText.getEditableText();
        // Any LeadingMarginSpan.Standard that overlaps the selection counts here, not only spans
        // covering whole paragraphs.
        LeadingMarginSpan.Standard[] steps = editable.getSpans(editText.getSelectionStart(), editText.getSelectionEnd(), LeadingMarginSpan.Standard.class);
        if (steps.length > 0) {
            // The last span in the returned array is removed; when there are none, nothing
            // changes.
            editable.removeSpan(steps[steps.length - 1]);
        }
    }
}
