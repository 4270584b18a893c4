package com.google.android.gms.internal.ads;

/**
 * Stand-in for Google Mobile Ads' debug-logging state: b is the lock, c whether the enablement is
 * up to date, d whether debug logging is on.
 */
public final class cx {
    public static final Object b = new Object();
    public static boolean c;
    public static boolean d;
}
