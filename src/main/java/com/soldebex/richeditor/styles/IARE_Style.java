package com.soldebex.richeditor.styles;

import android.text.Editable;
import android.widget.EditText;

/**
 * A style of the rich-text editor: applied to a range of the text, checked or not.
 */
public interface IARE_Style {
    void applyStyle(Editable editable, int start, int end);

    EditText getEditText();

    void setChecked(boolean checked);

    boolean getIsChecked();
}
