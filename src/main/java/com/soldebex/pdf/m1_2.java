package com.soldebex.pdf;

import android.graphics.Bitmap;
import android.util.SparseArray;

/**
 * The rendered tiles the engine hands the view: per page, layer 0 (page content) and layer 1
 * (annotations). e is the request sequence seen first, d the sequence before it, f the latest
 * annotation request.
 */
public class m1_2 {
    /** Tile sets by tile key. */
    public final SparseArray<k1_2> a = new SparseArray<>();
    private final SparseArray<k1_2[]> pages = new SparseArray<>();
    public boolean e;
    public int d;
    public int f;

    /** The layer of page, made when missing. */
    public synchronized k1_2 i(int page, int layer) {
        k1_2[] layers = pages.get(page);
        if (layers == null) {
            layers = new k1_2[]{new k1_2(), new k1_2()};
            pages.put(page, layers);
        }
        return layers[layer];
    }

    /** The tile keyed key on layer of page, or null. */
    public synchronized j1_2 a(long key, int page, int layer) {
        for (j1_2 t : i(page, layer).a.values()) {
            if (t.a == key) {
                return t;
            }
        }
        return null;
    }

    /** Makes room for the tiles of tile key (a new request). */
    public synchronized void h(int key) {
        a.put(key, new k1_2());
    }

    /**
     * Adds a tile: on layer 0 a page rendered to width x height pixels shown at sw x sh; on layer 1 an
     * annotation at (x, y) of the page. A tile of the same key on that layer is replaced.
     */
    public synchronized void e(long key, int page, long x, long y, int sw, int sh, int width, int height, Bitmap bitmap,
                               a_2 annot, int requestId, int layer, boolean multiply, int index) {
        j1_2 t = a(key, page, layer);
        if (t == null) {
            t = new j1_2();
        } else {
            i(page, layer).a.remove(t);
        }
        t.a = key;
        t.page = page;
        t.bitmap = bitmap;
        t.annot = annot;
        t.multiply = multiply;
        t.m = index;
        if (layer == 0) {
            t.e = 0;
            t.f = 0;
            t.b = sw;
            t.c = sh;
        } else {
            t.e = (int) x;
            t.f = (int) y;
            t.b = width;
            t.c = height;
        }
        i(page, layer).a.put(t, t);
    }

    /** Moves and resizes the annotation tile keyed key. */
    public synchronized void d(long key, int page, int sw, int sh, int x, int y, int width, int height) {
        j1_2 t = a(key, page, 1);
        if (t != null) {
            t.e = x;
            t.f = y;
            t.b = width;
            t.c = height;
        }
    }

    /** Drops the tiles of a mode: 0 page tiles, 1 annotation tiles, 2 all. */
    public synchronized void k(int mode) {
        for (int p = 0; p < pages.size(); p++) {
            k1_2[] layers = pages.valueAt(p);
            if (mode != 1) layers[0].a.clear();
            if (mode != 0) layers[1].a.clear();
        }
        if (mode == 2) {
            a.clear();
            e = false;
        }
    }
}
