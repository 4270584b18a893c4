package measurement;

import android.util.Log;

/** Stand-in for Firebase measurement's log channel: one level of its log, written to android.util.Log under "FA". */
public final class LogChannel {
    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void logWithArg(String message, Object arg) {
        log(message + ", " + arg);
    }

    public void logWithArgs(Object arg1, Object arg2, String message) {
        log(message + ", " + arg1 + ", " + arg2);
    }

    public void logWithTwoArgs(Object arg1, Object arg2, String message) {
        logWithArgs(arg1, arg2, message);
    }

    public void logWithThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
        log(message + ", " + arg1 + ", " + arg2 + ", " + arg3);
    }
}
