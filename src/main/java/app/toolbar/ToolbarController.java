package app.toolbar;

import android.content.Context;
import android.widget.FrameLayout;

import com.soldebex.pdf.tools.ToolManager;

import java.util.ArrayList;
import java.util.HashMap;

import toolbaritems.ToolbarItem;

/**
 * The viewer's annotation toolbar: its buttons by menu item id (toolItems), the one selected now,
 * and the listeners told about clicks (MenuItemClickListener kind 3).
 */
public class ToolbarController {
    public final Context context;
    public final boolean isTablet;
    public final HashMap<Integer, ToolbarItem> toolItems = new HashMap<>();
    public final ArrayList<ToolbarListener> listeners = new ArrayList<>();
    public final ArrayList pendingFirst = new ArrayList();
    public final ArrayList pendingSecond = new ArrayList();
    public ToolbarItem currentItem = ToolbarItem.EMPTY;
    public ToolManager.ToolMode currentMode;
    public boolean forceSameNextToolMode;
    public FrameLayout favoriteView;
    public FrameLayout redactView;

    public ToolbarController(Context context) {
        this.context = context;
        this.isTablet = com.soldebex.pdf.utils.g2_2.J0(context);
    }

    public static int currentItemId(ToolbarController controller) {
        return controller.currentItem.id;
    }

    public static void setCurrentItem(ToolbarController controller, ToolbarItem item) {
        controller.currentItem = item;
    }

    /** A click selects item (EMPTY: none). */
    public static void select(ToolbarController controller, ToolbarItem item) {
        setCurrentItem(controller, item);
    }
}
