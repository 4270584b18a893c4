package com.soldebex.pdf.model;

/**
 * An annotation style: the annotation type (z, 1034 for a custom rubber stamp) and, for stamps,
 * the stamp id (F).
 */
public class c_2 {

    public int z;
    /** The colour (f), the line thickness (a) and, for text, the font (w). */
    public int f;
    public float a;
    public h_2 w;
    public String F = "";

    /**
     * Whether the style names a stamp id.
     */
    public final boolean r() {
        return F != null && !F.isEmpty();
    }
}
