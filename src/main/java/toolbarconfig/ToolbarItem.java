package toolbarconfig;

import com.soldebex.pdf.widget.toolbar.builder.ToolbarButtonType;

/**
 * A button of a toolbar: its type of button and its kind (type; 0 to 2 are tool buttons).
 */
public final class ToolbarItem {

    public final ToolbarButtonType buttonType;
    public final int type;

    public ToolbarItem(ToolbarButtonType buttonType, int type) {
        this.buttonType = buttonType;
        this.type = type;
    }

    // A stored button (a ToolbarItemEntity row): its id and its place in the toolbar.
    public int buttonId;
    public int order;

    public ToolbarItem(int buttonId, int title, int icon, int order, ToolbarButtonType buttonType, String toolbarId, boolean checkable) {
        this(buttonType, 0);
        this.buttonId = buttonId;
        this.order = order;
    }
}
