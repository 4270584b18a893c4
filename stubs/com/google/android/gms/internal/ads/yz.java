package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads media class; T is its static value read to initialise it. */
public final class yz {
    public static int T;
}
