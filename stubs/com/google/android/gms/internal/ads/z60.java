package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for a Google Mobile Ads internal handed the app's context (o); no ad SDK runs here, so it keeps nothing. */
public class z60 {
    public void o(Context context) {
    }
}
