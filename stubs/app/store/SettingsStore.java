package app.store;

/** Stand-in for Crashlytics' breadcrumb source. */
public interface SettingsStore {
}
