package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' header entry: a name and one value. */
public final class xc1 {
    public final String name;
    public final String value;

    public xc1(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
