package com.soldebex.pdf;

/** The zoom a page is shown at: as set, or fitted to the view's page, width or height. */
public enum PageRefViewMode {
    ZOOM(0), FIT_PAGE(1), FIT_WIDTH(2), FIT_HEIGHT(3), NOT_DEFINED(4);

    public final int value;

    PageRefViewMode(int value) {
        this.value = value;
    }

    public static PageRefViewMode fromValue(int value) {
        for (PageRefViewMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return NOT_DEFINED;
    }
}
