package com.google.android.gms.internal.measurement;

/** Stand-in for Firebase measurement's event parameter proto: r makes its builder. */
public final class l2_2 {
    public static k2_2 r() {
        return new k2_2();
    }
}
