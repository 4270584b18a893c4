package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for Google Mobile Ads' flags: a loads them (nothing to load), j3 is the init-functionality flag. */
public final class tk {
    public static final Object j3 = new Object();

    public static void a(Context context) {
    }
    public static final Object w2 = new Object();
    public static final Object x2 = new Object();
}
