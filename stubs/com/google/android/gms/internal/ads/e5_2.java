package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal value handed on with an item (j5_2.t). */
public class e5_2 {
}
