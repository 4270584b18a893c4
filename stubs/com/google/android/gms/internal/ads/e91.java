package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal value. */
public final class e91 {
}
