package layout;

import android.view.View;

/**
 * Pads a view by the window insets at its bottom, left and right.
 */
public final class InsetTracker {

    public final View view;
    public int bottomInset;
    public int leftInset;
    public int rightInset;

    public InsetTracker(View view) {
        this.view = view;
    }

    public void applyInsets() {
        view.setPadding(leftInset, view.getPaddingTop(), rightInset, bottomInset);
    }
}
