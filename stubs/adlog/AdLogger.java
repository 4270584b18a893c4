package adlog;

import android.util.Log;

/** Stand-in for Google Mobile Ads' debug log. */
public final class AdLogger {
    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
