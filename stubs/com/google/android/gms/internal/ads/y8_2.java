package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' metadata decoder. */
public abstract class y8_2 {
}
