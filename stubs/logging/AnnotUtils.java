package logging;

import android.util.Log;

/** Stand-in for Google Mobile Ads' client log: each level goes to android.util.Log under "Ads". */
public final class AnnotUtils {
    public static void logInfo(String message) {
        Log.i("Ads", message);
    }

    public static void logWarning(String message) {
        Log.w("Ads", message);
    }

    public static void logError(String message) {
        Log.e("Ads", message);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void logSevere(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
