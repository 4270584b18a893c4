package com.soldebex.pdf;

/** The tile that covers a whole canvas in the non-continuous modes. */
public class TileType extends tileEntry {
}
