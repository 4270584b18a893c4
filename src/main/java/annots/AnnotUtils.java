package annots;

import android.util.Log;

/**
 * Annotation helpers.
 */
public final class AnnotUtils {

    public static void logError(String message, Throwable cause) {
        Log.e("AnnotUtils", message, cause);
    }
}
