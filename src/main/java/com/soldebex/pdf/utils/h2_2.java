package com.soldebex.pdf.utils;

import android.graphics.PointF;

/** A point (a, b) in double precision. */
public final class h2_2 {
    public double a, b;

    public h2_2(double a, double b) {
        this.a = a;
        this.b = b;
    }

    /** The point as a PointF. */
    public PointF d() {
        return new PointF((float) a, (float) b);
    }
}
