package app.toolbarhost;

import app.toolbar.ToolbarController;

/** The preset bar's place under the annotation toolbar (container), while the bar is attached. */
public final class ToolbarLayoutHolder {
    public final ToolbarController container;
    public boolean attached;

    public ToolbarLayoutHolder(ToolbarController container) {
        this.container = container;
    }
}
