package com.soldebex.pdf;

import java.util.HashMap;

/** How PDFViewCtrl lays out pages: one page or a spread at a time, or all of them in one scrolled canvas. */
public enum PagePresentationMode {
    SINGLE(1), SINGLE_CONT(2), FACING(3), FACING_CONT(4), FACING_COVER(5), FACING_COVER_CONT(6),
    // The vertical variants exist only on the Java side; the engine gets 1, 3 and 5 for them.
    SINGLE_VERT(7), FACING_VERT(8), FACING_COVER_VERT(9);

    /** The modes by value. */
    public static final HashMap<Integer, PagePresentationMode> G = new HashMap<>();

    static {
        for (PagePresentationMode mode : values()) {
            G.put(mode.value, mode);
        }
    }

    public final int value;

    PagePresentationMode(int value) {
        this.value = value;
    }
}
