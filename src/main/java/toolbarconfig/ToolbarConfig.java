package toolbarconfig;

import java.util.ArrayList;
import java.util.List;

/**
 * A toolbar of the viewer: its tag (such as "SoldeBex_Annotate") and its buttons.
 */
public class ToolbarConfig {

    public final String tag;
    public final ArrayList<ToolbarItem> items = new ArrayList<>();

    public ToolbarConfig(String tag) {
        this.tag = tag;
    }

    public List<ToolbarItem> getItems() {
        return items;
    }
}
