package com.soldebex.pdf;

/** The shared bitmap pool the view's snapshots and tiles reuse. */
public final class BitmapCache {
    public static final util.BitmapPool pool = util.BitmapPool.INSTANCE;
}
