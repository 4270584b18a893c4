package toolbarview;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import toolbarconfig.ToolbarConfig;
import toolbaritems.ToolbarItem;

/** The annotation toolbar's view: a button (menu item, shown as an action) for each item of its toolbar. */
public class ToolbarView extends Toolbar {
    public ToolbarView(Context context) {
        super(context);
    }

    /** Shows the toolbar's buttons in their order. */
    public void applyConfig(ToolbarConfig config) {
        Menu menu = getMenu();
        menu.clear();
        for (ToolbarItem item : config.getItems()) {
            MenuItem menuItem = menu.add(Menu.NONE, item.id, item.order, item.buttonType.title);
            menuItem.setIcon(item.buttonType.icon).setCheckable(item.buttonType.isCheckable);
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        }
    }

    /** Checks the button id (0: none) and unchecks the others. */
    public void selectItem(int id) {
        Menu menu = getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            item.setChecked(item.isCheckable() && item.getItemId() == id);
        }
    }

    /** Where the buttons sit in the toolbar (Gravity.START or END). */
    public void setToolbarItemGravity(int gravity) {
        setLayoutDirection(gravity == android.view.Gravity.START ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR);
    }

    public void resetSelection() {
        selectItem(0);
    }

    public void setItemEnabled(int id, boolean enabled) {
        MenuItem item = getMenu().findItem(id);
        if (item != null) {
            item.setEnabled(enabled);
        }
    }
}
