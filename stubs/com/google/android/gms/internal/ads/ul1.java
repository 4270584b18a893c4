package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' error builder: C0 makes an ad error with a code. */
public final class ul1 {
    public static h3.k_2 C0(int code, String message, Object cause) {
        return new h3.k_2(code, message);
    }
}
