package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal that j0 tells to go on; no ad SDK runs here, so it does nothing. */
public class y60 {
    public void j0() {
    }
}
