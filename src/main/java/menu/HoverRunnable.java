package menu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Runs a hover over item of menu in a cascading popup: the submenu shown after it (next) closes,
 * and an enabled item with a submenu opens it.
 */
public final class HoverRunnable implements Runnable {

    public final Object host;
    public final PopupInfo next;
    public final MenuItem item;
    public final MenuBuilder menu;
    public final int kind;

    public HoverRunnable(Object host, PopupInfo next, MenuItem item, MenuBuilder menu, int kind) {
        this.host = host;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, 4);
        }
    }
}
