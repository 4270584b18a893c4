package menus;

import java.util.ArrayList;

/**
 * Holds the listeners a toolbar's menu item click is offered to, in order.
 */
public final class MenuToolbar {
    public ArrayList menuItemClickListeners;
}
