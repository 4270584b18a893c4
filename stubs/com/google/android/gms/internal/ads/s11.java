package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' listenable future: the outcome of an ads background task, failure null when it succeeded. */
public final class s11 {
    public final Throwable failure;

    public s11(Throwable failure) {
        this.failure = failure;
    }
}
