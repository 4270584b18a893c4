package com.soldebex.pdf.widget.richtext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;

import app.richtext.RichTextStyle;

/**
 * The rich-text toolbar: z maps each text style to the button that toggles it.
 */
public class RCToolbar extends LinearLayout {

    public final HashMap<RichTextStyle, View> z = new HashMap<>();

    public RCToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
