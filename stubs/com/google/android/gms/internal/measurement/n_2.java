package com.google.android.gms.internal.measurement;

/** Stand-in for Google Analytics for Firebase's measurement script values; f is the undefined value. */
public interface n_2 {
    n_2 f = new n_2() {
    };
}
