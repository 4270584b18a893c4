/*
 * Toggles superscript in a rich text editor. apply flips a checked flag, has ARE_Helper update the
 * check status, then runs the inherited applyStyle over the editor's selection. setChecked only
 * stores the flag and reports it to the editor's decoration listener. newSpan hands the base class
 * the SuperscriptSpan objects it attaches.
 */
package com.soldebex.richeditor.styles;

import android.widget.EditText;

import app.richtext.RichTextStyle;
import app.richtext.BaseRichEditor;

import android.text.style.SuperscriptSpan;

public class ARE_Superscript extends ARE_ABS_Style<SuperscriptSpan> {
    private BaseRichEditor mEditText;
    /**
     * Current toggle state; apply flips it and setChecked overwrites it.
     */
    private boolean mSuperscriptChecked;

    /**
     * Returns a fresh span each time, because setting an already attached span object on a
     * Spannable moves it rather than styling a second range.
     */
    @Override
    public SuperscriptSpan newSpan() {
        return new SuperscriptSpan();
    }

    public ARE_Superscript(BaseRichEditor editText) {
        super(editText.getContext());
        mEditText = editText;
    }

    @Override
    public EditText getEditText() {
        return mEditText;
    }

    public void apply() {
        // The flag changes before the helper and applyStyle run, so both act on the new state,
        // such as on after previously off.
        mSuperscriptChecked = !mSuperscriptChecked;
        ARE_Helper.updateCheckStatus(this, mSuperscriptChecked);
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
        mSuperscriptChecked = checked;
        if (mEditText.getDecorationStateListener() != null) {
            mEditText.getDecorationStateListener().onDecorationChanged(RichTextStyle.SUPERSCRIPT, mSuperscriptChecked);
        }
    }

    @Override
    public boolean getIsChecked() {
        return mSuperscriptChecked;
    }

    public void setEditText(BaseRichEditor editText) {
        mEditText = editText;
    }
}
