package insets;

import android.view.View;

import viewcompat.WindowInsetsWrapper;

/**
 * ViewCompat's insets dispatch under a short name.
 */
public final class ViewCompatHelper {
    public static void dispatchApplyWindowInsets(View view, WindowInsetsWrapper insets) { view.dispatchApplyWindowInsets(insets.insets); }
}
