package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal interface: g hands an object to a listener, zza_4 gives its ad config (qj). */
public interface w40 {
    void g(Object obj);

    qj zza_4();
}
