package com.soldebex.pdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** A rendered tile placed at (left, top) of its page: type 0 a thumbnail, 1 an annotation (shifted by shiftX, shiftY). */
public class Tile {
    public Bitmap bitmap;
    public int left, top, width, height, pageNum, type, shiftX, shiftY;
    public boolean highlighted;
    /** Draws an annotation tile that has no bitmap yet. */
    public Overlay overlay;

    public interface Overlay {
        void draw(Canvas canvas, int x, int y, double zoomX, double zoomY, double scaleX, double scaleY);
    }
}
