package toolbarstate;

import java.util.List;

/**
 * The viewer's toolbars and which of them is shown.
 */
public final class ToolbarSelection {

    public final List<ToolbarEntry> toolbars;
    public final int selected;

    public ToolbarSelection(List<ToolbarEntry> toolbars, int selected) {
        this.toolbars = toolbars;
        this.selected = selected;
    }

    public ToolbarEntry getSelected() {
        return toolbars.get(selected);
    }
}
