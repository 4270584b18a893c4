package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads ad event listener: the events the app's merged classes hand it. */
public interface l60 {
    void b();

    void c();

    void l();

    void q();
}
