package com.soldebex.pdf;

import android.graphics.Bitmap;
import android.graphics.Rect;

/** An annotation's rendered appearance: a bitmap, or raw pixels for a vector annotation, and its rect x on the page. */
public class a_2 {
    public final Bitmap bitmap;
    public final int[] pixels;
    public Rect x;
    public boolean multiply;

    public a_2(Bitmap bitmap) {
        this.bitmap = bitmap;
        pixels = null;
    }

    public a_2(int[] pixels) {
        bitmap = null;
        this.pixels = pixels;
    }

    /** Blends by multiplying (a multiply-blend annotation). */
    public void k(boolean multiply) {
        this.multiply = multiply;
    }

    /** The bitmap to hand on (null for a vector annotation). */
    public static Bitmap f(a_2 tile) {
        return tile == null ? null : tile.bitmap;
    }
}
