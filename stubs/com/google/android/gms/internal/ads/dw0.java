package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads timing callback: e and g report the time since a start stamp
 * with a code (and g a message). No ad loads here, so nothing calls it.
 */
public interface dw0 {
    void e(long start, int code);

    void g(long start, int code, String message);
}
