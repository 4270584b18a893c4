package com.soldebex.pdf.widget.richtext;

import android.content.Context;
import android.util.AttributeSet;

import app.richtext.StyledRichEditor;

/**
 * The SDK's rich-text editor view, with every style registered.
 */
public class PTRichEditor extends StyledRichEditor {

    public PTRichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
