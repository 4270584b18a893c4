package logging;

import android.util.Log;

/**
 * The ads layer's log.
 */
public final class AnnotUtils {

    private static final String TAG = "Ads";

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }
}
