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

    /** The analytics parameters of a quick menu item chosen (its id), with the extra ones given. */
    public static java.util.HashMap<String, String> d(int itemId, java.util.Map<String, String> extra) {
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        if (extra != null) {
            params.putAll(extra);
        }
        params.put("item", String.valueOf(itemId));
        return params;
    }
}
