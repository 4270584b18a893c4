package com.soldebex.pdf.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.soldebex.sdf.Obj;

import org.apache.pdfbox.cos.COSDictionary;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A custom stamp: its text, a second line (a date or time, may be empty) and its look. The user's
 * custom stamps are kept, in order, in the tools' preferences.
 */
public class CustomStampOption {
    private static final String KEY = "custom_rubber_stamps";

    public final String text;
    public final String secondText;
    public final f_2 look;

    public CustomStampOption(String text, String secondText, f_2 look) {
        this.text = text;
        this.secondText = secondText == null ? "" : secondText;
        this.look = look;
    }

    /** The stamp as the stamp tool receives it: a dictionary of its text and colours. */
    public Obj toObj() {
        Obj obj = Obj.of(new COSDictionary(), null);
        obj.putString("TEXT", text);
        obj.putString("TEXT_BELOW", secondText);
        obj.putNumber("FILL_COLOR", look.fillColor);
        obj.putNumber("TEXT_COLOR", look.textColor);
        obj.putNumber("BORDER_COLOR", look.borderColor);
        return obj;
    }

    /** The custom stamps, in order. */
    public static List<CustomStampOption> getCustomStamps(Context context) {
        List<CustomStampOption> stamps = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs(context).getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                stamps.add(new CustomStampOption(o.getString("text"), o.optString("second"),
                        new f_2(o.getInt("fill"), o.getInt("textColor"), o.getInt("border"))));
            }
        } catch (JSONException e) {
            // unreadable stamps are dropped
        }
        return stamps;
    }

    public static void addCustomStamp(Context context, CustomStampOption stamp) {
        List<CustomStampOption> stamps = getCustomStamps(context);
        stamps.add(stamp);
        save(context, stamps);
    }

    public static void updateCustomStamp(Context context, int index, CustomStampOption stamp) {
        List<CustomStampOption> stamps = getCustomStamps(context);
        stamps.set(index, stamp);
        save(context, stamps);
    }

    /** A copy of the stamp at index goes right after it. */
    public static void duplicateCustomStamp(Context context, int index) {
        List<CustomStampOption> stamps = getCustomStamps(context);
        stamps.add(index + 1, stamps.get(index));
        save(context, stamps);
    }

    /** Removes the stamps at the given indexes (ascending). */
    public static void removeCustomStamps(Context context, List<Integer> indexes) {
        List<CustomStampOption> stamps = getCustomStamps(context);
        for (int i = indexes.size() - 1; i >= 0; i--) {
            stamps.remove((int) indexes.get(i));
        }
        save(context, stamps);
    }

    private static void save(Context context, List<CustomStampOption> stamps) {
        JSONArray array = new JSONArray();
        try {
            for (CustomStampOption s : stamps) {
                array.put(new JSONObject().put("text", s.text).put("second", s.secondText).put("fill", s.look.fillColor)
                        .put("textColor", s.look.textColor).put("border", s.look.borderColor));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        prefs(context).edit().putString(KEY, array.toString()).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return com.soldebex.pdf.tools.Tool.getToolPreferences(context);
    }
}
