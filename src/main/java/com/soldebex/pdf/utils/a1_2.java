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
}
