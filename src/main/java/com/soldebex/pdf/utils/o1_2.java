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

    /** Makes markups of the selected text (the selection menu's ReflowMenuItemListener). */
    public n1_2 F;

    public o1_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the item is one of the text markup items of the page's selection menu. */
    public static boolean b(android.view.MenuItem item) {
        return item.getGroupId() == com.soldebex.pdf.tools.R.id.qm_reflow_markup;
    }
}
