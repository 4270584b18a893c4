package com.soldebex.pdf;

import java.util.LinkedHashMap;

/** The tiles of one layer of a page, by themselves (a tile is its own key). */
public class k1_2 {
    public final LinkedHashMap<Object, j1_2> a = new LinkedHashMap<>();
}
