package androidx.appcompat.widget;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * MenuItemHoverListener under its short name: e is onItemHoverEnter, o onItemHoverExit.
 */
public interface q2_2 extends MenuItemHoverListener {

    void e(MenuBuilder menu, MenuItem item);

    void o(MenuBuilder menu, MenuItem item);

    @Override
    default void onItemHoverEnter(MenuBuilder menu, MenuItem item) { e(menu, item); }

    @Override
    default void onItemHoverExit(MenuBuilder menu, MenuItem item) { o(menu, item); }
}
