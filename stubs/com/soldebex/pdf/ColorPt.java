// Stands in for the PDF SDK's native engine: a colour point (up to four components from 0 to 1).
package com.soldebex.pdf;

import com.soldebex.common.Engine;
import com.soldebex.common.PDFNetException;

public class ColorPt {
    /** The engine handle of the components. */
    public final long nativePtr;
    final double[] c;

    public ColorPt() {
        this(0, 0, 0, 0);
    }

    public ColorPt(double x, double y, double z) throws PDFNetException {
        this(x, y, z, 0);
    }

    public ColorPt(double x, double y, double z, double w) {
        c = new double[]{x, y, z, w};
        nativePtr = Engine.put(c);
    }

    public ColorPt(long handle) {
        double[] v = Engine.get(handle);
        c = v != null ? v : new double[4];
        nativePtr = v != null ? handle : Engine.put(c);
    }

    /** The component at index. */
    public double m(int index) throws PDFNetException {
        return c[index];
    }
}
