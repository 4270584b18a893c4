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
    /** The opacity, 0 to 1. */
    public float h = 1;

    /**
     * Whether the style names a stamp id.
     */
    public final boolean r() {
        return F != null && !F.isEmpty();
    }

    /** The style as a string (b0 reads it back); the font is not kept. */
    public final String c0() {
        try {
            return new org.json.JSONObject().put("z", z).put("f", f).put("a", (double) a).put("h", (double) h).put("F", F).toString();
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static c_2 b0(String string) {
        c_2 style = new c_2();
        try {
            org.json.JSONObject json = new org.json.JSONObject(string);
            style.z = json.getInt("z");
            style.f = json.getInt("f");
            style.a = (float) json.getDouble("a");
            style.h = (float) json.getDouble("h");
            style.F = json.getString("F");
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return style;
    }
}
