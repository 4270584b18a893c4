package menu;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Told when a menu closes and when a submenu opens.
 */
public interface MenuPresenterCallback {

    void selectMenuItem(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onMenuStateChanged(MenuBuilder subMenu);
}
