package com.google.android.gms.internal.measurement;

/** Stand-in for Firebase measurement's flag set supplier: x.zza gives the b7_2 set. */
public final class z6_2 {
    public static final z6_2 x = new z6_2();

    public Object zza() {
        return b7_2.c;
    }
}
