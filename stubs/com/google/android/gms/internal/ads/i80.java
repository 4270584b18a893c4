package com.google.android.gms.internal.ads;

/** Stand-in for one of Google Mobile Ads' media extractors. */
public final class i80 implements zf1 {
}
