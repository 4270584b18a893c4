package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal interface; only the members the app's merged classes use. */
public interface mt0 {
    Object g_4(Object value) throws org.json.JSONException;
}
