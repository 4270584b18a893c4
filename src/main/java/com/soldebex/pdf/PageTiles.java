package com.soldebex.pdf;

import java.util.LinkedHashMap;

/** The tiles of one layer of a page, by key. */
public class PageTiles {
    public final LinkedHashMap<Long, tileEntry> tiles = new LinkedHashMap<>();
}
