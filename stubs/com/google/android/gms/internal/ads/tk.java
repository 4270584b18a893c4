package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for Google Mobile Ads' flags: a loads them (nothing to load), j3 is the init-functionality flag. */
public final class tk {
    public static final Object j3 = new Object();

    public static void a(Context context) {
    }
}
