package coordinator;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import viewcompat.WindowInsetsWrapper;

/**
 * A CoordinatorLayout that keeps the last window insets it got and whether they leave a status
 * bar background to draw.
 */
public class InsetsCoordinatorLayout extends CoordinatorLayout {

    public WindowInsetsWrapper lastInsets;
    public boolean drawStatusBarBackground;

    public InsetsCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
