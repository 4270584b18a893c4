package measurement;

import android.util.Log;

/** Stand-in for Firebase measurement's database logger: its error and warning channels. */
public class Logger {
    public final LogChannel errorChannel = new LogChannel(Log.ERROR);
    public final LogChannel warnChannel = new LogChannel(Log.WARN);
}
