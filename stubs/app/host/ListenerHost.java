package app.host;

/** Stand-in for Crashlytics' deferred analytics connector that SettingsManager is made with. */
public interface ListenerHost {
}
