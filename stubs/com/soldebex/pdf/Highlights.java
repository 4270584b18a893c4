// Stands in for the PDF SDK's native engine: a set of text highlights ({page, x1, y1, x2, y2} in PDF units).
package com.soldebex.pdf;

import com.soldebex.common.Engine;
import java.util.ArrayList;

public class Highlights {
    /** The engine handle of the list of {page, x1, y1, x2, y2}. */
    public final long handle;
    final ArrayList<double[]> quads = new ArrayList<>();

    public Highlights() {
        handle = Engine.put(quads);
    }
}
