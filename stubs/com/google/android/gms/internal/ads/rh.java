package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' flag store: d.c.a reads a flag; with no ads service every flag is off. */
public final class rh {
    public static final rh d = new rh();
    public final rh c = this;

    public Object a(Object flag) {
        return Boolean.FALSE;
    }
}
