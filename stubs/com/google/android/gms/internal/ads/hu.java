package com.google.android.gms.internal.ads;

import org.json.JSONObject;

/** Stand-in for Google Mobile Ads' settings made from JSON: it keeps the JSON. */
public class hu {
    public final JSONObject a;

    public hu(JSONObject settings) {
        a = settings;
    }
}
