package ads;

import android.content.Context;

import com.google.android.gms.internal.ads.cx;
import com.google.android.gms.internal.ads.s11;

/**
 * Stand-in for Google Mobile Ads' debug-logging updater. No ad server is asked: start marks the
 * enablement as up to date with debug logging off, and returns the finished task.
 */
public final class DebugLoggingTask {
    public DebugLoggingTask(Context context) {
    }

    public s11 start() {
        synchronized (cx.b) {
            cx.c = true;
            cx.d = false;
        }
        return new s11(null);
    }
}
