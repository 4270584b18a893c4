package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for Google Mobile Ads' UI-thread handler. */
public final class xw {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
