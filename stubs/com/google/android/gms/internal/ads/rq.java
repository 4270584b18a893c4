package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' measurement bridge: w.w is the measurement worker. */
public final class rq implements b10 {
    public Holder w = new Holder();

    public static final class Holder {
        public Object w;
    }
}
