package app.cache;

import android.os.Bundle;

/** Stand-in for Crashlytics' analytics event logger: c logs one Crashlytics event's parameters. */
public interface SettingsCache {
    void c(Bundle bundle);
}
