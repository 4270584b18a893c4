package navmenu;

import android.view.View;
import android.view.ViewGroup;

/**
 * A navigation menu's header and menu views, and the top inset they are padded by.
 */
public final class MenuPresenter {
    public ViewGroup headerLayout;
    public View menuView;
    // When set, the menu takes the top inset as padding while the header is empty.
    public boolean padTopInset;
    public int topInset;
}
