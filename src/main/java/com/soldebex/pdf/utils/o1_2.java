package com.soldebex.pdf.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view the SDK shows pages in.
 */
public class o1_2 extends WebView {

    public o1_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
