package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' media extractor. */
public interface zf1 {
}
