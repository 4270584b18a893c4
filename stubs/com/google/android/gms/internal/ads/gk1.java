package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal item (j5_2.t's first value). */
public class gk1 {
}
