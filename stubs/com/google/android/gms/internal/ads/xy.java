package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads media class; S is its static value read to initialise it. */
public final class xy {
    public static int S;
}
