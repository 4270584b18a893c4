package annot;

import android.graphics.Typeface;
import android.util.Log;

/**
 * Hears when a font is loaded; also the log of the ads settings.
 */
public abstract class AnnotUtils {

    public abstract void onFontLoaded(Typeface typeface);

    /** Whether the app is built debuggable. */
    public static boolean isDebuggable(android.content.Context context) {
        return (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Runs the ads' task for context on the caller's thread. */
    public static void callWithContext(android.content.Context context, Runnable task) {
        task.run();
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
