package androidx.appcompat.widget;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * ActionMenuPresenter (package-private in appcompat) under its short name: y is its menu, U records
 * the item whose submenu is open.
 */
public class n_2 extends ActionMenuPresenter {
    public n_2(Context context) { super(context); }

    public final MenuBuilder y() { return mMenu; }

    public final void U(int itemId) { mOpenSubMenuId = itemId; }
}
