package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' codec scorer: g_4 scores a codec info (xl1). */
public interface j_2 {
    int g_4(Object codecInfo);
}
