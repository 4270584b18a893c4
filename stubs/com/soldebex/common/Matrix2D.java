// Stands in for the PDF SDK's native engine: an affine matrix [a b c d h v], as the engine hands it out.
package com.soldebex.common;

public class Matrix2D {
    public final long a;
    public final double[] m;

    public Matrix2D(long handle) {
        double[] values = Engine.get(handle);
        m = values != null ? values : new double[]{1, 0, 0, 1, 0, 0};
        a = values != null ? handle : Engine.put(m);
    }

    public Matrix2D(double a, double b, double c, double d, double h, double v) {
        m = new double[]{a, b, c, d, h, v};
        this.a = Engine.put(m);
    }
}
