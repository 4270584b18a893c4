package app.toolbarswitcher;

import toolbarstate.ToolbarSelection;

/** The toolbar switcher's list: the toolbars offered and the one selected (state); refresh redraws it. */
public class ToolbarStateHolder {
    public ToolbarSelection state;
    public Runnable onRefresh;

    public void refresh() {
        if (onRefresh != null) {
            onRefresh.run();
        }
    }
}
