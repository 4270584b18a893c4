package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' app settings: e is the settings JSON, f when it was last updated (ms). */
public final class qw {
    public final long f;
    public final String e;

    public qw(long lastUpdateMs, String json) {
        f = lastUpdateMs;
        e = json;
    }
}
