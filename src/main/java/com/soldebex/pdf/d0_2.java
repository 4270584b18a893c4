package com.soldebex.pdf;

/** A find-text result handed from the engine: the handle of its quads. */
public class d0_2 {
    public final long a;

    public d0_2(long quads) {
        a = quads;
    }
}
