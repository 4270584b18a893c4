package app.common;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

import app.util3.ViewCompatHelper;
import i4.n_2;
import profile.DiagnosticsListener;

/** Helpers of Crashlytics' merged code. */
public final class Utils {
    /** ProfileInstaller's diagnostics that only log. */
    public static final DiagnosticsListener logger = new ViewCompatHelper();

    /** A task already finished with result. */
    public static n_2 forResult(Object result) {
        return b6.e_2.j(result);
    }

    /** Closes closeable (if any); a failure is logged with message. */
    public static void closeQuietly(Closeable closeable, String message) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Log.e("FirebaseCrashlytics", message, e);
            }
        }
    }
}
