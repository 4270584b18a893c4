package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal interface; only the members the app's merged classes use. */
public interface z80 {
    void g(Object obj);
}
