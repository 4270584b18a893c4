package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads flag: d is the search-ad URL path flag, n its value (unset here). */
public final class hl {
    public static final hl d = new hl("");
    public final Object value;

    public hl(Object value) {
        this.value = value;
    }

    public Object n() {
        return value;
    }
}
