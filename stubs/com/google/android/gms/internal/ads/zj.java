package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' initialization callback of the settings manager. */
public final class zj {
    public final ak manager;

    public zj(ak manager) {
        this.manager = manager;
    }
}
