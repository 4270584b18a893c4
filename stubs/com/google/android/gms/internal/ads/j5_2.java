package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal callback: t is handed an item and its value. */
public interface j5_2 {
    void t(Object item, e5_2 value);
}
