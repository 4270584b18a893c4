package com.soldebex.pdf;

import android.graphics.Bitmap;

/** A rendered tile of a page (layer 0) or an annotation (layer 1), placed at (e, f) on its page, b x c pixels. */
public class j1_2 {
    /** The key: tile number or annotation key. */
    public long a;
    public int b;
    public int c;
    public int e;
    public int f;
    /** The annotation's index (its paint order). */
    public int m;
    public int page;
    public Bitmap bitmap;
    public a_2 annot;
    public boolean multiply;
}
