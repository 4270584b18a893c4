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

    /** The quads of the highlights, one a character, 8 numbers each (x1, y1, x2, y1, x2, y2, x1, y2), as the engine gives them. */
    public double[] getCurrentQuads() {
        return quads(quads, 0);
    }

    /** The character quads of the entries on page (0: on every page). */
    static double[] quads(java.util.List<double[]> entries, int page) {
        java.util.stream.DoubleStream.Builder out = java.util.stream.DoubleStream.builder();
        for (double[] q : entries) {
            for (int j = 1; j + 3 < q.length && (page == 0 || q[0] == page); j += 4) {
                for (double v : new double[]{q[j], q[j + 1], q[j + 2], q[j + 1], q[j + 2], q[j + 3], q[j], q[j + 3]}) {
                    out.add(v);
                }
            }
        }
        return out.build().toArray();
    }
}
