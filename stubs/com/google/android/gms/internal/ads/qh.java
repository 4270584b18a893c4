package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' client singleton (f): a is its ad utility. */
public final class qh {
    public static final qh f = new qh();
    public final xw a = new xw();
}
