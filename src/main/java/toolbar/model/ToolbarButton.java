/*
 * Holds one toolbar menu entry's id, label, icon, type and position in public fields, and answers
 * false to MenuEntry.isCustom. Each constructor fills a different subset of fields, and any field
 * it skips keeps its Java default. That means buttonType and icon may be null and position may be
 * 0.
 */
package toolbar.model;

import android.graphics.drawable.Drawable;

import com.soldebex.pdf.widget.toolbar.builder.ToolbarButtonType;

public final class ToolbarButton implements MenuEntry {

    public ToolbarButtonType buttonType;
    public final int buttonId;
    public int position;
    public final String label;
    public Drawable icon;

    /**
     * The label is fixed to "placeholder", and buttonType and icon stay null.
     */
    public ToolbarButton(int buttonId) {
        this.buttonId = buttonId;
        this.label = "placeholder";
        this.position = 0;
    }

    public ToolbarButton(int buttonId, ToolbarButtonType buttonType, String label, Drawable icon) {
        this.buttonId = buttonId;
        this.buttonType = buttonType;
        this.label = label;
        this.icon = icon;
    }

    public ToolbarButton(int buttonId, String label, Drawable icon) {
        this.buttonId = buttonId;
        this.label = label;
        this.icon = icon;
    }

    @Override
    public boolean isCustom() {
        return false;
    }

}
