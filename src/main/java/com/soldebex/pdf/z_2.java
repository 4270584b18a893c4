package com.soldebex.pdf;

/** Told of the sliding offset while pages slide. */
public interface z_2 {
    void onScrollOffsetChanged(int x, int y);
}
