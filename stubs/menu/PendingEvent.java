package menu;

import android.os.Bundle;
import android.util.Log;

import measurement.EventLogger;

/** Stand-in for Firebase measurement's posted event: when run it writes the event to the log. */
public class PendingEvent implements Runnable {
    private final String name;
    private final Bundle params;

    public PendingEvent(EventLogger logger, String name, Bundle params) {
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        Log.v("FA", "Logging event: " + name + ", " + params);
    }
}
