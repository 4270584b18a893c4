package com.soldebex.pdf;

/** A tile in a page's layer, at (x, y) of the page, keyed for hiding (annotation keys). */
public class tileEntry extends Tile {
    public int x, y;
    public long key;
}
