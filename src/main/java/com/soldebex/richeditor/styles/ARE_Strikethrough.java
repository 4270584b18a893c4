/*
 * Toggles strikethrough in a rich text editor. apply flips a checked flag, has ARE_Helper update
 * the check status, then calls the inherited applyStyle on the editor's current selection.
 * setChecked only records the flag and tells the editor's decoration listener, leaving the text as
 * it is. newSpan supplies the StrikethroughSpan objects the base class attaches.
 */
package com.soldebex.richeditor.styles;

import android.text.style.StrikethroughSpan;
import android.widget.EditText;

import app.richtext.RichTextStyle;
import app.richtext.BaseRichEditor;

public class ARE_Strikethrough extends ARE_ABS_Style<StrikethroughSpan> {
    private BaseRichEditor mEditText;
    /**
     * Current toggle state; flipped by apply and overwritten by setChecked.
     */
    private boolean mStrikethroughChecked;

    /**
     * A new span per call, since setting the same span object again on a Spannable moves it
     * instead of adding a second range.
     */
    @Override
    public StrikethroughSpan newSpan() {
        return new StrikethroughSpan();
    }

    public ARE_Strikethrough(BaseRichEditor editText) {
        super(editText.getContext());
        mEditText = editText;
    }

    @Override
    public EditText getEditText() {
        return mEditText;
    }

    public void apply() {
        // Flipped first so that ARE_Helper and applyStyle both see the new state; for example, off
        // becomes on before the selection is styled.
        mStrikethroughChecked = !mStrikethroughChecked;
        ARE_Helper.updateCheckStatus(this, mStrikethroughChecked);
        if (mEditText != null) {
            applyStyle(mEditText.getEditableText(), mEditText.getSelectionStart(), mEditText.getSelectionEnd());
        }
    }

    /**
     * Sets the state without touching the text. A non-null decoration listener is told the
     * new state.
     */
    @Override
    public void setChecked(boolean checked) {
        mStrikethroughChecked = checked;
        if (mEditText.getDecorationStateListener() != null) {
            mEditText.getDecorationStateListener().onDecorationChanged(RichTextStyle.STRIKETHROUGH, mStrikethroughChecked);
        }
    }

    @Override
    public boolean getIsChecked() {
        return mStrikethroughChecked;
    }

    public void setEditText(BaseRichEditor editText) {
        mEditText = editText;
    }
}
