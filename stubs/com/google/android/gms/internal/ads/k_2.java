package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' codec util: a_3 is its codec-profile pattern. */
public final class k_2 {
    public static final java.util.regex.Pattern a_3 = java.util.regex.Pattern.compile("^\\D?(\\d+)$");
}
