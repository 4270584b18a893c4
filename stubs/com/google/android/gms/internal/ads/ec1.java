package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' future helpers: b hands on a chained future as it is. */
public final class ec1 {
    public static lc1 b(lc1 future) {
        return future;
    }
}
