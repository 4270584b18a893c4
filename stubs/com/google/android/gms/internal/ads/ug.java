package com.google.android.gms.internal.ads;

/**
 * Stand-in for Google Mobile Ads' debug-menu response: x is its message.
 */
public final class ug {
    public String x;
}
