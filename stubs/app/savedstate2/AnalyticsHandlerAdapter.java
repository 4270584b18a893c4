package app.savedstate2;

import android.content.Context;

import com.soldebex.pdf.model.c_2;

/**
 * Stands in for the SDK's analytics handler (no analytics here): events are dropped.
 */
public class AnalyticsHandlerAdapter {
    private static final AnalyticsHandlerAdapter INSTANCE = new AnalyticsHandlerAdapter();

    public static AnalyticsHandlerAdapter getInstance() {
        return INSTANCE;
    }

    /** The style an annotation tool took, under tag. */
    public void logAnnotStyle(Context context, c_2 style, String tag) {
    }
}
