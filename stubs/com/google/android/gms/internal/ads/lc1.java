package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' future; with no ads service none of them gets a result. */
public abstract class lc1 {
}
