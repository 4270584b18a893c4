package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

/**
 * Stand-in for Google Mobile Ads' ad info: b gives the signals for a context, c adds them to a
 * URL. The stand-in has no signals, so c always fails.
 */
public final class pf1 {
    public final Signals b = new Signals();

    public static Uri c(Uri uri, String signals) throws qf1 {
        throw new qf1("No ad data (ads stand-in)");
    }

    public static final class Signals {
        public String g(Context context) {
            return "";
        }
    }
}
