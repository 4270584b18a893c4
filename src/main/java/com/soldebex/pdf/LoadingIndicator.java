package com.soldebex.pdf;

import android.graphics.RectF;

/** The placeholder shown over a page that is not rendered yet. */
public class LoadingIndicator {
    public boolean visible;
    public final RectF bounds = new RectF();
    public int pageNum;

    public static void setVisible(LoadingIndicator indicator, boolean visible) {
        indicator.visible = visible;
    }

    public static void setBounds(LoadingIndicator indicator, float left, float top, float right, float bottom) {
        indicator.bounds.set(left, top, right, bottom);
    }
}
