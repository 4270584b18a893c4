// Stands in for the PDF SDK's native engine: an annotation's border style (R8 gave it an ads name),
// held as the engine holds it: b is its handle, the border width in PDF units.
package com.google.android.gms.internal.ads;

import com.soldebex.common.Engine;

public class e2_2 {
    /** The engine handle of the style. */
    public final long b;
    final double[] width;

    public e2_2(double width) {
        this.width = new double[]{width};
        b = Engine.put(this.width);
    }

    /** Sets the border width. */
    public void c(double width) {
        this.width[0] = width;
    }

    /** The border width of the style with handle b. */
    public static double width(long b) {
        return ((double[]) Engine.get(b))[0];
    }
}
