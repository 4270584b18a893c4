package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' ad configuration that an ad response is made with (no member is used). */
public final class o00 {
}
