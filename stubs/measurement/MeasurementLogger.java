package measurement;

import android.util.Log;

/**
 * Stand-in for Firebase measurement's logger. Its callers name the channels in several ways;
 * each name is the channel of its level.
 */
public class MeasurementLogger extends Logger {
    public final LogChannel error = errorChannel;
    public final LogChannel errorLog = errorChannel;
    public final LogChannel serviceErrorLog = new LogChannel(Log.ERROR);
    public final LogChannel remoteErrorLog = new LogChannel(Log.ERROR);
    public final LogChannel warning = warnChannel;
    public final LogChannel warningLog = warnChannel;
    public final LogChannel serviceWarningLog = new LogChannel(Log.WARN);
    public final LogChannel remoteWarningLog = new LogChannel(Log.WARN);
    public final LogChannel info = new LogChannel(Log.INFO);
    public final LogChannel infoLog = info;
    public final LogChannel debug = new LogChannel(Log.DEBUG);
    public final LogChannel debugLog = debug;
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);
    public final LogChannel verboseLog = verbose;

    /** An app id as the log shows it: a marker object whose text is the id, or null. */
    public static SafeLogValue safeAppId(String appId) {
        return appId == null ? null : new SafeLogValue(appId);
    }
}
