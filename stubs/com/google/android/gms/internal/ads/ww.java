package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads callback that hands on one string (c). No ad loads here, so
 * nothing calls it.
 */
public interface ww {
    void c(String s);
}
