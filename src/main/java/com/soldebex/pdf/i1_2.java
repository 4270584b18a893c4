package com.soldebex.pdf;

/** Holds the shared Rect pool (RectCache.pool) under its short name. */
public final class i1_2 {
    public static final pools.ObjectPool<android.graphics.Rect> a = RectCache.pool;
}
