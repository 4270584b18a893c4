package com.google.android.gms.internal.measurement;

/** Stand-in for a Firebase measurement internal value. */
public final class w4_2 {
}
