package annot;

import android.graphics.Typeface;
import android.util.Log;

/**
 * Hears when a font is loaded; also the log of the ads settings.
 */
public abstract class AnnotUtils {

    public abstract void onFontLoaded(Typeface typeface);

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
