package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal listener. */
public interface u60 {
}
