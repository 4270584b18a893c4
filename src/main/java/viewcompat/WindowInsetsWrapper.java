/*
 * Wraps platform WindowInsets and exposes the system-window inset of each side, plus an InsetsImpl
 * that holds the consumed flag and points back here through owner.
 */
package viewcompat;

import android.view.WindowInsets;

/**
 * Window insets: the system window's inset on each side.
 */
public final class WindowInsetsWrapper {

    public final WindowInsets insets;
    public final InsetsImpl impl = new InsetsImpl();

    public WindowInsetsWrapper(WindowInsets insets) {
        this.insets = insets;
        impl.consumed = insets.isConsumed();
    }

    public int getTopInset() {
        return insets.getSystemWindowInsetTop();
    }

    public int getBottomInset() {
        return insets.getSystemWindowInsetBottom();
    }

    public int getLeftInset() {
        return insets.getSystemWindowInsetLeft();
    }

    public int getRightInset() {
        return insets.getSystemWindowInsetRight();
    }

    {
        // Instance initializers run in textual order before the constructor body, so impl already
        // exists here and has its owner before the constructor copies the consumed flag.
        impl.owner = this;
    }
}
