package com.google.android.gms.internal.measurement;

/** Stand-in for measurement's flag class; f is the lock its shared state is read under. */
public final class p3_2 {
    public static final Object f = new Object();
}
