package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal interface: g hands an object to a listener. */
public interface cj1 {
    void g(Object obj);
}
