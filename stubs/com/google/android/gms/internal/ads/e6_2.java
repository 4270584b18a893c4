package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' platform util: a_3 is the device's SDK level. */
public final class e6_2 {
    public static final int a_3 = android.os.Build.VERSION.SDK_INT;
}
