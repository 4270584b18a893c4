package com.soldebex.pdf.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view the SDK shows pages in.
 */
public class o1_2 extends WebView {

    /**
     * The view's state; in state 1 a tap at the edge does not turn the page.
     */
    public int y;

    public o1_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
