package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads ad listener that is told of a failure. */
public interface w60 {
    void O(Object error);
}
