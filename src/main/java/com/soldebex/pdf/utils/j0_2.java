package com.soldebex.pdf.utils;

import android.graphics.PointF;

import com.soldebex.pdf.model.k_2;

/**
 * The geometry of a line's two endings, in screen space: the line runs from f to g, shortened at an
 * end whose ending is a closed shape (so the line does not show through it), unless asked not to.
 * c is the length of an ending and b half its width; a(from, to) aims the next ending at the end
 * of the line to: its tip h and the unit direction (ux, uy) from from to to. A circle ending has
 * its centre i and radius b.
 */
public final class j0_2 {
    public final h2_2 start, end, f, g;
    public final double c, b;
    public h2_2 h, i;
    public double ux, uy;

    public j0_2(PointF startPoint, PointF endPoint, float thickness, double zoom, k_2 startStyle, k_2 endStyle) {
        this(startPoint, endPoint, thickness, zoom, startStyle, endStyle, false);
    }

    public j0_2(PointF startPoint, PointF endPoint, float thickness, double zoom, k_2 startStyle, k_2 endStyle, boolean keepEnds) {
        start = new h2_2(startPoint.x, startPoint.y);
        end = new h2_2(endPoint.x, endPoint.y);
        c = Math.max(3 * thickness, 6) * zoom;
        b = c / 2;
        double length = Math.max(p0_2.A(start.a, start.b, end.a, end.b), 1e-9);
        double dx = (end.a - start.a) / length, dy = (end.b - start.b) / length;
        double s = keepEnds ? 0 : inset(startStyle), e = keepEnds ? 0 : inset(endStyle);
        f = new h2_2(start.a + dx * s, start.b + dy * s);
        g = new h2_2(end.a - dx * e, end.b - dy * e);
        a(f, g);
    }

    /** How far the line stops short of an end with this ending. */
    private double inset(k_2 style) {
        return style == k_2.CLOSED_ARROW || style == k_2.CIRCLE || style == k_2.DIAMOND || style == k_2.SQUARE ? b : 0;
    }

    /** Aims the next ending at the line's end nearest to: its tip and the direction from from to to. */
    public void a(h2_2 from, h2_2 to) {
        double length = Math.max(p0_2.A(from.a, from.b, to.a, to.b), 1e-9);
        ux = (to.a - from.a) / length;
        uy = (to.b - from.b) / length;
        h = p0_2.A(to.a, to.b, end.a, end.b) <= p0_2.A(to.a, to.b, start.a, start.b) ? end : start;
        i = h;
    }
}
