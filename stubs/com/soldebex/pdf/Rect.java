// Stands in for the PDF SDK's native engine: a rectangle (x1, y1, x2, y2 in PDF units), held as the
// engine would hold it and handed to Apache PDFBox as a PDRectangle.
package com.soldebex.pdf;

import com.soldebex.common.Engine;
import com.soldebex.common.PDFNetException;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

public class Rect {
    /** The engine handle of the four coordinates. */
    public final long w;
    final double[] v;

    public Rect() {
        this(new double[4]);
    }

    public Rect(double x1, double y1, double x2, double y2) throws PDFNetException {
        this(new double[]{x1, y1, x2, y2});
    }

    Rect(double[] values) {
        v = values;
        w = Engine.put(v);
    }

    public Rect(long handle) {
        double[] values = Engine.get(handle);
        v = values != null ? values : new double[4];
        w = values != null ? handle : Engine.put(v);
    }

    Rect(PDRectangle r) {
        this(new double[]{r.getLowerLeftX(), r.getLowerLeftY(), r.getUpperRightX(), r.getUpperRightY()});
    }

    static long handle(PDRectangle r) {
        return r == null ? 0L : new Rect(r).w;
    }

    public static PDRectangle box(long handle) {
        return new Rect(handle).box();
    }

    PDRectangle box() {
        return new PDRectangle((float) Math.min(v[0], v[2]), (float) Math.min(v[1], v[3]), (float) Math.abs(v[2] - v[0]), (float) Math.abs(v[3] - v[1]));
    }

    public double A() {
        return v[0];
    }

    public double B() {
        return v[2];
    }

    public double D() {
        return v[1];
    }

    public double G() {
        return v[3];
    }

    /** The height. */
    public double a() {
        return Math.abs(v[3] - v[1]);
    }

    /** The width. */
    public double m() {
        return Math.abs(v[2] - v[0]);
    }

    public void W(double x1) {
        v[0] = x1;
    }

    public void X(double x2) {
        v[2] = x2;
    }

    public void Y(double y1) {
        v[1] = y1;
    }

    public void Z(double y2) {
        v[3] = y2;
    }

    /** Grows the rectangle by amount on every side. */
    public void S(double amount) throws PDFNetException {
        normalize();
        v[0] -= amount;
        v[1] -= amount;
        v[2] += amount;
        v[3] += amount;
    }

    /** Orders the corners so x1 <= x2 and y1 <= y2. */
    public void normalize() throws PDFNetException {
        double x1 = Math.min(v[0], v[2]), y1 = Math.min(v[1], v[3]);
        v[2] = Math.max(v[0], v[2]);
        v[3] = Math.max(v[1], v[3]);
        v[0] = x1;
        v[1] = y1;
    }
}
