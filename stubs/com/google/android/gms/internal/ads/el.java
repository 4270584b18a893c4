package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' future that combines two futures' results with a jf0. */
public final class el extends lc1 {
    public final lc1 first;
    public final jf0 function;
    public final lc1 second;
    public final int kind;

    public el(lc1 first, jf0 function, lc1 second, int kind) {
        this.first = first;
        this.function = function;
        this.second = second;
        this.kind = kind;
    }
}
