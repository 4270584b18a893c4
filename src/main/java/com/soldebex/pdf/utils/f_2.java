package com.soldebex.pdf.utils;

import android.util.Log;

/**
 * The SDK's analytics handler: b() is the one instance, f and g report a caught exception (here to
 * the log).
 */
public final class f_2 {

    private static final f_2 INSTANCE = new f_2();

    public static f_2 b() {
        return INSTANCE;
    }

    public static void f(Exception exception) {
        Log.e("SoldeBex", "exception", exception);
    }

    public static void g(Exception exception, String message) {
        Log.e("SoldeBex", message, exception);
    }
}
