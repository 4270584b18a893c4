package navmenu;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.navigation.NavigationView;

/**
 * A navigation view that keeps the window insets it got (drawn over by foreground) and its menu.
 */
public class ViewerState extends NavigationView {
    public Rect insetsRect;
    public Drawable foreground;
    public MenuPresenter E;

    public ViewerState(Context context) {
        super(context);
    }
}
