package app.loader;

import android.util.Log;

/**
 * Stand-in for Google Mobile Ads' service holder: reporter takes the failures the ads code reports;
 * there is no ads service, so they go to the log.
 */
public final class AdServices {
    public static final AdServices instance = new AdServices();
    public final Reporter reporter = new Reporter();

    /** Stand-in for the ads' failure reporter. */
    public static final class Reporter {
        public void report(String where, Throwable error) {
            Log.w("Ads", where, error);
        }
    }
}
