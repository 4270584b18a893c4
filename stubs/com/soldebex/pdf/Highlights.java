// Stands in for the PDF SDK's native engine: a set of text highlights, one a match ({page, then x1, y1,
// x2, y2 of each character} in PDF units).
package com.soldebex.pdf;

import com.soldebex.common.Engine;
import java.util.ArrayList;

public class Highlights {
    /** The engine handle of the list of matches. */
    public final long w;
    final ArrayList<double[]> quads = new ArrayList<>();

    public Highlights() {
        w = Engine.put(quads);
    }

    /** Adds the highlights of from to to. */
    public static void Add(long to, long from) {
        ArrayList<double[]> target = Engine.get(to);
        ArrayList<double[]> source = Engine.get(from);
        target.addAll(source);
    }

    /** How many matches it holds. */
    public int getCount() {
        return quads.size();
    }

    /** The quads of the highlights, 8 numbers each (x1, y1, x2, y1, x2, y2, x1, y2), as the engine gives them. */
    public double[] getCurrentQuads() {
        double[] out = new double[quads.size() * 8];
        for (int i = 0; i < quads.size(); i++) {
            double[] q = quads.get(i);
            System.arraycopy(new double[]{q[1], q[2], q[3], q[2], q[3], q[4], q[1], q[4]}, 0, out, i * 8, 8);
        }
        return out;
    }
}
