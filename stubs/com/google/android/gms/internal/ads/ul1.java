package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' error builder: C0 makes an ad error with a code. */
public final class ul1 {
    public static h3.k_2 C0(int code, String message, Object cause) {
        return new h3.k_2(code, message);
    }

    /** Logs the task's failure under name, if it failed. */
    public static void p(s11 future, String name) {
        if (future.failure != null) {
            android.util.Log.w("Ads", name, future.failure);
        }
    }
}
