package com.soldebex.pdf.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The viewer's settings: d is the preferences they are kept in.
 */
public final class a1_2 {

    public static SharedPreferences d(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Keeps the viewer's colour mode (4: the custom colours). */
    public static void k(Context context, int colorMode) {
        d(context).edit().putInt("pref_color_mode", colorMode).apply();
    }

    /** Whether the viewer runs full screen (pref_full_screen_mode): the window's insets are then left as they come. */
    public static boolean e(Context context) {
        return d(context).getBoolean("pref_full_screen_mode", false);
    }
}
