package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal event. */
public final class ed1 {
}
