package com.soldebex.pdf.tools;

import android.graphics.Path;
import android.graphics.PointF;
import java.util.ArrayList;

/** The cloud tool's geometry (AnnotationDrawUtils draws a cloud's scallops with it), in view coordinates (y down). */
public class CloudCreate {
    /** The points with the first one repeated at the end, unless it already ends there. */
    public static ArrayList<PointF> getClosedPoly(ArrayList<PointF> points) {
        ArrayList<PointF> poly = new ArrayList<>(points);
        if (!points.isEmpty() && !points.get(0).equals(points.get(points.size() - 1))) {
            poly.add(points.get(0));
        }
        return poly;
    }

    /** Whether the polygon runs clockwise as seen on the screen. */
    public static boolean IsPolyWrapClockwise(ArrayList<PointF> poly) {
        double area = 0;
        for (int i = 0; i < poly.size(); i++) {
            PointF a = poly.get(i), b = poly.get((i + 1) % poly.size());
            area += a.x * b.y - b.x * a.y;
        }
        return area > 0;
    }

    public static PointF add(PointF a, PointF b) {
        return new PointF(a.x + b.x, a.y + b.y);
    }

    public static PointF subtract(PointF a, PointF b) {
        return new PointF(a.x - b.x, a.y - b.y);
    }

    public static PointF multiply(PointF a, double f) {
        return new PointF((float) (a.x * f), (float) (a.y * f));
    }

    public static PointF divide(PointF a, double f) {
        return new PointF((float) (a.x / f), (float) (a.y / f));
    }

    public static double cross(PointF a, PointF b) {
        return a.x * b.y - a.y * b.x;
    }

    public static double toDegreesMod360(double radians) {
        return (Math.toDegrees(radians) % 360 + 360) % 360;
    }

    /**
     * Adds to path an elliptic arc from (x0, y0) to (x, y) as an SVG path's arc command does: radii rx and
     * ry (grown when too small to reach), the x axis turned by angle degrees, the larger of the two arcs
     * when largeArc, drawn clockwise on the screen when sweep. Returns the end point.
     */
    public static PointF arcTo(Path path, float x0, float y0, double rx, double ry, double angle, boolean largeArc, boolean sweep, float x, float y) {
        PointF end = new PointF(x, y);
        if ((x0 == x && y0 == y) || rx == 0 || ry == 0) {
            path.lineTo(x, y);
            return end;
        }
        double phi = Math.toRadians(angle), cos = Math.cos(phi), sin = Math.sin(phi);
        rx = Math.abs(rx);
        ry = Math.abs(ry);
        double dx = (x0 - x) / 2.0, dy = (y0 - y) / 2.0;
        double x1 = cos * dx + sin * dy, y1 = -sin * dx + cos * dy;
        double lambda = x1 * x1 / (rx * rx) + y1 * y1 / (ry * ry);
        if (lambda > 1) {
            rx *= Math.sqrt(lambda);
            ry *= Math.sqrt(lambda);
        }
        double num = rx * rx * ry * ry - rx * rx * y1 * y1 - ry * ry * x1 * x1;
        double coef = (largeArc != sweep ? 1 : -1) * Math.sqrt(Math.max(0, num / (rx * rx * y1 * y1 + ry * ry * x1 * x1)));
        double cx1 = coef * rx * y1 / ry, cy1 = -coef * ry * x1 / rx;
        double cx = cos * cx1 - sin * cy1 + (x0 + x) / 2.0, cy = sin * cx1 + cos * cy1 + (y0 + y) / 2.0;
        double ux = (x1 - cx1) / rx, uy = (y1 - cy1) / ry, vx = (-x1 - cx1) / rx, vy = (-y1 - cy1) / ry;
        double start = Math.atan2(uy, ux);
        double delta = Math.atan2(ux * vy - uy * vx, ux * vx + uy * vy);
        if (sweep && delta < 0) {
            delta += 2 * Math.PI;
        } else if (!sweep && delta > 0) {
            delta -= 2 * Math.PI;
        }
        int steps = (int) Math.max(4, Math.ceil(Math.abs(delta) / Math.toRadians(5)));
        for (int i = 1; i < steps; i++) {
            double t = start + delta * i / steps;
            path.lineTo((float) (cx + rx * cos * Math.cos(t) - ry * sin * Math.sin(t)), (float) (cy + rx * sin * Math.cos(t) + ry * cos * Math.sin(t)));
        }
        path.lineTo(x, y);
        return end;
    }
}
