package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' ad-data processing error. */
public class qf1 extends Exception {
    public qf1(String message) {
        super(message);
    }
}
