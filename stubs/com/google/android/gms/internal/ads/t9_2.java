package com.google.android.gms.internal.ads;

/** Stand-in for one of Google Mobile Ads' metadata decoders. */
public final class t9_2 extends y8_2 {
}
