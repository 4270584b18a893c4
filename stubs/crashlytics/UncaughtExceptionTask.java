package crashlytics;

import android.util.Log;

import java.util.concurrent.Callable;

import schema.CrashContext;

/** Stand-in for Crashlytics' job that records an uncaught exception; the stand-in writes it to the log. */
public class UncaughtExceptionTask implements Callable<Void> {
    private final long timeMillis;
    private final Throwable throwable;
    private final Thread thread;

    public UncaughtExceptionTask(CrashHandler handler, long timeMillis, Throwable throwable, Thread thread, CrashContext context) {
        this.timeMillis = timeMillis;
        this.throwable = throwable;
        this.thread = thread;
    }

    @Override
    public Void call() {
        Log.e("FirebaseCrashlytics", "Fatal exception at " + timeMillis + " in thread " + thread.getName(), throwable);
        return null;
    }
}
