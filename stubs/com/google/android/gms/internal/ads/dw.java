package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' future that waits for two futures. */
public final class dw extends lc1 {
    public final lc1 first;
    public final lc1 second;
    public final int kind;

    public dw(lc1 first, lc1 second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
