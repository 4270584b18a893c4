package toolbarconfig;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import toolbaritems.ToolbarItem;

/**
 * A toolbar of the viewer: its tag (such as "SoldeBex_Annotate", the key that is stored and compared), its
 * title (a string resource) and its buttons (A).
 */
public class ToolbarConfig {

    public final String tag;
    /** The title's string resource; 0: the tag is the title. */
    public final int title;
    public final ArrayList<ToolbarItem> A = new ArrayList<>();
    /** The buttons pinned beside the toolbar's own, and those in its overflow. */
    public final ArrayList<ToolbarItem> pinnedItems = new ArrayList<>(), otherItems = new ArrayList<>();
    /** Whether the toolbar is shown. */
    public boolean visible = true;

    public ToolbarConfig(String tag) {
        this(tag, 0);
    }

    public ToolbarConfig(String tag, int title) {
        this.tag = tag;
        this.title = title;
    }

    public List<ToolbarItem> getItems() {
        return A;
    }

    /**
     * The toolbar's title, as the switcher shows it: its title string, else its tag.
     */
    public String o(Context context) {
        return title == 0 ? tag : context.getString(title);
    }

    /**
     * A copy with the same tag and title and its own list of the same buttons.
     */
    public ToolbarConfig copy() {
        ToolbarConfig copy = new ToolbarConfig(tag, title);
        copy.A.addAll(A);
        copy.pinnedItems.addAll(pinnedItems);
        copy.otherItems.addAll(otherItems);
        copy.visible = visible;
        return copy;
    }

    /** A copy shown or hidden as visible says. */
    public ToolbarConfig withVisible(boolean visible) {
        ToolbarConfig copy = copy();
        copy.visible = visible;
        return copy;
    }

    /** Drops from tools the buttons whose ids the viewer turned off. */
    public static void applyTools(List<ToolbarItem> tools, java.util.Set<Integer> ids) {
        tools.removeIf(item -> ids.contains(item.id));
    }
}
