/*
 * Reads a view's fitsSystemWindows flag straight from the platform View.
 */
package viewcompat;

import android.view.View;

/**
 * View flags.
 */
public final class ViewFlags {

    public static boolean fitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }
}
