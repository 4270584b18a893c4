package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal interface; only the members the app's merged classes use. */
public interface qh1 {
    Object g_4(Object value) throws org.json.JSONException;

    void i(h4_2 value);

    void h();
}
