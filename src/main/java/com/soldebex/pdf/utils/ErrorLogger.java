package com.soldebex.pdf.utils;

import android.util.Log;

/** Logs exceptions the SDK catches but cannot handle. */
public final class ErrorLogger {
    private static final ErrorLogger INSTANCE = new ErrorLogger();

    public static ErrorLogger getInstance() {
        return INSTANCE;
    }

    public static void logException(Exception e) {
        Log.e("ErrorLogger", "caught", e);
    }
}
