package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' exception telling that an APK carries no signature (kt0.z). */
public class qc1 extends Exception {
    public qc1(String message) {
        super(message);
    }
}
