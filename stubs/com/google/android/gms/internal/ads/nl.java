package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' flags: a is the flag for ad debug logging in developer mode (off here). */
public final class nl {
    public static final hl a = new hl(Boolean.FALSE);
}
