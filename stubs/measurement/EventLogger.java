package measurement;

import android.os.Bundle;

/** Stand-in for Firebase measurement's event logger; the full form hands on to the short one. */
public interface EventLogger {
    void logEvent(String name, Bundle params);

    default void logEvent(String origin, String name, Bundle params, boolean fromApp, boolean fromUser, long timestamp) {
        logEvent(name, params);
    }
}
