package com.soldebex.pdf;

/** Which canvas the tiles are for. */
public class TileManager {
    public int canvasId;

    public void resetForCanvas(int canvasId) {
        this.canvasId = canvasId;
    }
}
