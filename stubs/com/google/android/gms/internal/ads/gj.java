package com.google.android.gms.internal.ads;

/**
 * Stand-in for Google Mobile Ads' debug-menu request callback: z0 receives the response. No
 * request is ever made here, so it is never called.
 */
public abstract class gj {
    public abstract void z0(ug response);
}
