package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' future that transforms another's result with a jf0. */
public final class sc0 extends lc1 {
    public final lc1 source;
    public final jf0 function;
    public final int kind;

    public sc0(lc1 source, jf0 function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }
}
