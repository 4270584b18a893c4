package switcher;

import java.util.ArrayList;

import toolbarconfig.ToolbarConfig;

/** Picks one of the viewer's toolbars: the toolbars it offers and the one chosen. */
public class ToolbarSwitcher {
    public final ArrayList<Selection> items = new ArrayList<>();
    public int selected;

    public Selection getSelection() {
        return items.get(selected);
    }

    /** One toolbar the switcher offers. */
    public static final class Selection {
        public final ToolbarConfig config;

        public Selection(ToolbarConfig config) {
            this.config = config;
        }
    }
}
