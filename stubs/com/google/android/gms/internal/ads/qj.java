package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads ad config value. */
public final class qj {
}
