package toolbarview;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import toolbarconfig.ToolbarConfig;
import toolbaritems.ToolbarItem;

/** The annotation toolbar's view: a button (menu item, shown as an action) for each item of its toolbar. */
public class ToolbarView extends Toolbar {
    /** The places beside the buttons: the toolbar's own views, the redaction and the favourite toolbar's. */
    public final FrameLayout primaryRegion, secondaryRegion, redactRegion, favoriteRegion;
    /** Listeners a menu item click is offered to in turn (app.settings.CachedSettingsLoader's toolbar role). */
    public java.util.ArrayList<Toolbar.OnMenuItemClickListener> clickListeners;

    public ToolbarView(Context context) {
        super(context);
        primaryRegion = region(context);
        secondaryRegion = region(context);
        redactRegion = region(context);
        favoriteRegion = region(context);
    }

    private FrameLayout region(Context context) {
        FrameLayout region = new FrameLayout(context);
        addView(region, new Toolbar.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return region;
    }

    /** Shows the places that hold a view and hides the others. */
    public void refreshRegions() {
        for (FrameLayout region : new FrameLayout[]{primaryRegion, secondaryRegion, redactRegion, favoriteRegion}) {
            region.setVisibility(region.getChildCount() > 0 ? VISIBLE : GONE);
        }
    }

    /** Shows or hides the tool buttons. */
    public void setToolRegionVisible(boolean visible) {
        Menu menu = getMenu();
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setVisible(visible);
        }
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

    /** Hides the button id, or shows it again. */
    public void setItemHidden(int id, boolean hidden) {
        MenuItem item = getMenu().findItem(id);
        if (item != null) {
            item.setVisible(!hidden);
        }
    }

    public void resetSelection() {
        selectItem(0);
    }

    /** The button id shows a style's colour at alpha (0-255). */
    public void setStyle(int id, int color, int alpha) {
        MenuItem item = getMenu().findItem(id);
        if (item != null && item.getIcon() != null) {
            android.graphics.drawable.Drawable icon = item.getIcon().mutate();
            icon.setTint(color);
            icon.setAlpha(alpha);
            item.setIcon(icon);
        }
    }

    public void setItemEnabled(int id, boolean enabled) {
        MenuItem item = getMenu().findItem(id);
        if (item != null) {
            item.setEnabled(enabled);
        }
    }
}
