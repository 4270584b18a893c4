/*
 * d writes the time and parameters as UTF-8 JSON; a repeated parameter name keeps only its last
 * value.
 */
package com.google.android.gms.internal.measurement;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for Firebase measurement's event proto: a time and params; d gives its bytes (JSON in the stand-in). */
public class h2_2 {
    public long timestamp;
    public final List<k2_2> params = new ArrayList<>();

    public static g2_2 r() {
        return new g2_2();
    }

    public static void D(long timestamp, h2_2 event) {
        event.timestamp = timestamp;
    }

    public byte[] d() {
        JSONObject json = new JSONObject();
        try {
            JSONObject values = new JSONObject();
            for (k2_2 param : params) {
                values.put(param.name, param.value);
            }
            json.put("timestamp", timestamp).put("params", values);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }
}
