/*
 * Toggles underline in a rich text editor. apply flips a checked flag, lets ARE_Helper update the
 * check status, then applies the style to the editor's current selection through the inherited
 * applyStyle. setChecked only records the flag and informs the editor's decoration listener.
 * newSpan creates the UnderlineSpan objects the base class attaches.
 */
package com.soldebex.richeditor.styles;

import android.widget.EditText;

import app.richtext.RichTextStyle;
import app.richtext.BaseRichEditor;

import android.text.style.UnderlineSpan;

public class ARE_Underline extends ARE_ABS_Style<UnderlineSpan> {
    private BaseRichEditor mEditText;
    /**
     * Current toggle state; changed by apply and by setChecked.
     */
    private boolean mUnderlineChecked;

    /**
     * A fresh span per call, as re-setting one span object on a Spannable moves it instead of
     * adding another range.
     */
    @Override
    public UnderlineSpan newSpan() {
        return new UnderlineSpan();
    }

    public ARE_Underline(BaseRichEditor editText) {
        super(editText.getContext());
        mEditText = editText;
    }

    @Override
    public EditText getEditText() {
        return mEditText;
    }

    public void apply() {
        // Toggled before ARE_Helper and applyStyle run, so both use the new value, e.g. on after
        // previously off.
        mUnderlineChecked = !mUnderlineChecked;
        ARE_Helper.updateCheckStatus(this, mUnderlineChecked);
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
        mUnderlineChecked = checked;
        if (mEditText.getDecorationStateListener() != null) {
            mEditText.getDecorationStateListener().onDecorationChanged(RichTextStyle.UNDERLINE, mUnderlineChecked);
        }
    }

    @Override
    public boolean getIsChecked() {
        return mUnderlineChecked;
    }

    public void setEditText(BaseRichEditor editText) {
        mEditText = editText;
    }
}
