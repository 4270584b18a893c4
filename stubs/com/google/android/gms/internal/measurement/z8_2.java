package com.google.android.gms.internal.measurement;

/** Stand-in for Firebase measurement's flag-set guard, called before a flag is read; the stand-in has no flag set to load. */
public final class z8_2 {
    public static void b() {
    }
}
