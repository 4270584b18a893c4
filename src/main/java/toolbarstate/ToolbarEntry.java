package toolbarstate;

import toolbarconfig.ToolbarConfig;

/**
 * A toolbar the viewer offers.
 */
public final class ToolbarEntry {

    public final ToolbarConfig toolbar;

    public ToolbarEntry(ToolbarConfig toolbar) {
        this.toolbar = toolbar;
    }

    /** The toolbar's title, as the switcher shows it. */
    public String getTitle(android.content.Context context) {
        return toolbar.o(context);
    }
}
