package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads object handed to a listener: q releases it; nothing is held here. */
public final class p60 {
    public void q() {
    }
}
