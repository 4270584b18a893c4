package com.soldebex.pdf;

import android.graphics.Rect;

/** The shared Rect pool (RectCache.pool) as the tile drawing code reaches it. */
public final class TileRectPool {
    private static final TileRectPool instance = new TileRectPool();

    public static TileRectPool getInstance() {
        return instance;
    }

    public Rect obtain() {
        Rect r = RectCache.pool.obtain();
        return r != null ? r : new Rect();
    }

    public void recycle(Rect r) {
        RectCache.pool.release(r);
    }
}
