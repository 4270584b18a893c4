package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal interface: i is told whether a feature is enabled, with a u60 listener. */
public interface va0 {
    void i(boolean enabled, android.content.Context context, u60 listener);
}
