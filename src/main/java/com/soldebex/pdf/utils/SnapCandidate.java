package com.soldebex.pdf.utils;

import com.soldebex.pdf.Rect;

/**
 * An annotation another may snap to: its id, type and rectangle in page space.
 */
public final class SnapCandidate {
    public final String id;
    public final int type;
    public final double x1, y1, x2, y2;

    public SnapCandidate(String id, Rect rect, int type) {
        this.id = id;
        this.type = type;
        x1 = rect.A();
        y1 = rect.D();
        x2 = rect.B();
        y2 = rect.G();
    }
}
