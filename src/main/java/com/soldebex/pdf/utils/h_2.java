package com.soldebex.pdf.utils;

/** One annotation of a page's list (ColorResource kind 4): its key, type and rectangle. */
public final class h_2 {
    public final String key;
    public final int type;
    public final double x1, y1, x2, y2;

    public h_2(String key, int type, double x1, double y1, double x2, double y2) {
        this.key = key;
        this.type = type;
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }
}
