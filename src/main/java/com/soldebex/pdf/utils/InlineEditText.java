package com.soldebex.pdf.utils;

import android.content.Context;

import com.soldebex.pdf.Rect;

/** The text field a free text is edited in on the page; defaultRect is the box a new free text starts with (null: none). */
public class InlineEditText extends androidx.appcompat.widget.AppCompatEditText {
    public Rect defaultRect;

    public InlineEditText(Context context) {
        super(context);
    }

    public InlineEditText getEditText() {
        return this;
    }

    public void setDefaultRect(Rect rect) {
        defaultRect = rect;
    }
}
