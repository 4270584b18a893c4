package androidx.appcompat.widget;

import android.view.MenuItem;

/** Toolbar's own menu dispatch (its menu host, then its item click listener), which only this package may reach. */
public final class ToolbarMenus {
    public static boolean dispatch(Toolbar toolbar, MenuItem item) { return toolbar.mMenuHostHelper.onMenuItemSelected(item); }

    public static Toolbar.OnMenuItemClickListener listener(Toolbar toolbar) { return toolbar.mOnMenuItemClickListener; }
}
