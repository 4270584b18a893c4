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
}
