package com.google.android.gms.internal.ads;

import org.json.JSONObject;

/** Stand-in for Google Mobile Ads' settings parser: B makes the settings object from their JSON. */
public interface eq {
    Object B(JSONObject settings);
}
