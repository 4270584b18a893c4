package com.soldebex.pdf.utils;

import android.os.Looper;

public final class StringUtils {
    /** Throws unless called on the main thread. */
    public static void checkThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
