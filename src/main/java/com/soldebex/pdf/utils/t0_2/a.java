package com.soldebex.pdf.utils.t0_2;

import android.graphics.Bitmap;

/** The SDK's bitmap pool: c gives a pooled bitmap of the size, or null when it holds none. */
public final class a {
    public static Bitmap c(int width, int height, Bitmap.Config config) {
        return util.BitmapPool.INSTANCE.acquire(width, height);
    }
}
