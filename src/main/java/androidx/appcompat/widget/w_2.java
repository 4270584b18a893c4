package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.View;

/** PopupMenu under its short name: i inflates a menu into x, m shows it. */
public class w_2 extends PopupMenu {
    public final Menu x = getMenu();

    public w_2(Context context, View anchor) { super(context, anchor); }

    public void i(int menuRes) { inflate(menuRes); }

    public void m() { show(); }
}
