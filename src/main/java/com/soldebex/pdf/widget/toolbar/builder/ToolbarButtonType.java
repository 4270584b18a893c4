package com.soldebex.pdf.widget.toolbar.builder;

import com.soldebex.pdf.tools.R;

/**
 * The kinds of toolbar button. value is the number stored in ToolbarItemEntity.buttonType; title
 * and icon are the button's string and drawable resources.
 */
public enum ToolbarButtonType {
    STAMP(0, R.string.tool_stamp, true),
    SIGNATURE(1, R.string.tool_signature, true),
    COUNT_MEASUREMENT(2, R.string.tool_count_measurement, true),
    CUSTOM_CHECKABLE(3, R.string.tool_custom, true),
    CUSTOM_UNCHECKABLE(4, R.string.tool_custom, false),
    EDIT_TOOLBAR(5, R.string.tool_edit_toolbar, false),
    INK(6, R.string.tool_ink, true),
    SMART_PEN(7, R.string.tool_smart_pen, true),
    SQUARE(8, R.string.tool_square, true),
    LINE(9, R.string.tool_line, true),
    UNDO(10, R.string.tool_undo, false),
    REDO(11, R.string.tool_redo, false);

    private final int value;
    public final int title;
    public final int icon = R.drawable.ic_toolbar_button;
    public final boolean isCheckable;

    ToolbarButtonType(int value, int title, boolean isCheckable) {
        this.value = value;
        this.title = title;
        this.isCheckable = isCheckable;
    }

    public int getValue() {
        return value;
    }

    /**
     * The type stored as value, or null when no type has it.
     */
    public static ToolbarButtonType valueOf(int value) {
        for (ToolbarButtonType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
