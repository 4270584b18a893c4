package com.soldebex.pdf;

/** The shared pool of android.graphics.Rect objects the view's drawing reuses. */
public final class RectCache {
    public static final pools.ObjectPool<android.graphics.Rect> pool = new pools.ObjectPool<>();
}
