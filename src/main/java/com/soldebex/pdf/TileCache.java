package com.soldebex.pdf;

import android.util.SparseArray;
import java.util.ArrayList;

/**
 * The view's tiles by page and layer (0 page content, 1 annotations), with a whole-canvas tile per
 * canvas, and the sequence numbers of tile requests and cancels.
 */
public class TileCache {
    public static final TileCache instance = new TileCache();

    public final SparseArray<PageTiles> pageTiles = new SparseArray<>();
    private final SparseArray<PageTiles> annotTiles = new SparseArray<>();
    public final SparseArray<TileType> canvasTiles = new SparseArray<>();
    public boolean requestPending;
    public int lastRequestedSequence, lastCanceledSequence;

    public synchronized PageTiles getLayer(int page, int layer) {
        SparseArray<PageTiles> layers = layer == 0 ? pageTiles : annotTiles;
        PageTiles t = layers.get(page);
        if (t == null) {
            t = new PageTiles();
            layers.put(page, t);
        }
        return t;
    }

    public synchronized ArrayList<tileEntry> getAnnotTiles(int page) {
        return new ArrayList<>(getLayer(page, 1).tiles.values());
    }

    /** Loads the whole-canvas tile of a canvas; the engine stand-in renders page tiles only, so there is none to load. */
    public synchronized void loadCanvas(int canvasId) {
    }

    /** True while the cache holds no page tile, so the view draws pages through its own tile path. */
    public synchronized boolean isDisabled() {
        for (int i = 0; i < pageTiles.size(); i++) {
            if (!pageTiles.valueAt(i).tiles.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /** Whether a pending request (mode 0) is older than the last cancel, which has already cleared its tiles, so the removal is skipped. */
    public synchronized boolean isBusy(int mode) {
        return mode == 0 && requestPending && lastRequestedSequence - lastCanceledSequence < 0;
    }

    public synchronized void removeAllPages(int mode) {
        (mode == 0 ? pageTiles : annotTiles).clear();
        if (mode == 0) {
            canvasTiles.clear();
        }
    }

    public synchronized void removePage(int page, int mode) {
        (mode == 0 ? pageTiles : annotTiles).remove(page);
    }

    public synchronized void removeTile(int page, long id, int sequence, int mode) {
        PageTiles t = (mode == 0 ? pageTiles : annotTiles).get(page);
        if (t != null) {
            t.tiles.remove(id);
        }
    }

    public synchronized void clear() {
        pageTiles.clear();
        annotTiles.clear();
        canvasTiles.clear();
    }
}
