package com.soldebex.pdf;

import android.graphics.Bitmap;

/** A page thumbnail: the bitmap and the page's full and visible boxes. */
public class e_2 {
    public Bitmap a;
    public Rect b;
    public Rect c;
}
