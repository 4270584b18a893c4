package app.savedstate2;

import android.content.Context;

import androidx.preference.PreferenceManager;

import com.soldebex.pdf.model.c_2;

/**
 * Remembers the annotation tools' last styles in the preferences, under keys built by format from
 * the annotation type, an extra tag and the property.
 */
public final class AnalyticsHelper {

    private static final AnalyticsHelper INSTANCE = new AnalyticsHelper();

    public static AnalyticsHelper getInstance() {
        return INSTANCE;
    }

    public static String format(int annotType, String extraTag, String property) {
        return "annotation_property_" + property + "_" + annotType + extraTag;
    }

    /**
     * Saves the style as the last one of its annotation type (with extraTag).
     */
    public static void logStyle(Context context, c_2 style, String extraTag) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(format(style.z, extraTag, "icon"), style.F).apply();
    }

    public String getColorKey(int annotType, String extraTag) {
        return format(annotType, extraTag, "color");
    }

    public String getOpacityKey(int annotType, String extraTag) {
        return format(annotType, extraTag, "opacity");
    }

    /** A tool's colour until one is chosen: yellow highlights, red underlines, strikeouts and squiggles. */
    public int getDefaultColor(Context context, int annotType) {
        return annotType == 8 ? 0xFFFFFF00 : 0xFFFF0000;
    }

    public float getDefaultOpacity(Context context, int annotType) {
        return 1f;
    }
}
