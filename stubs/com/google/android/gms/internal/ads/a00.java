package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads media class; R is its static value read to initialise it. */
public final class a00 {
    public static int R;
}
