package com.soldebex.pdf.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** The grid of preset colours of the style picker. */
public class PresetColorGridView extends GridView {
    public PresetColorGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
