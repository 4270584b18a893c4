package com.google.android.gms.internal.ads;

import config.RequestConfiguration;

/** Stand-in for Google Mobile Ads' request configuration parcel. */
public final class jk {
    public final RequestConfiguration configuration;

    public jk(RequestConfiguration configuration) {
        this.configuration = configuration;
    }
}
