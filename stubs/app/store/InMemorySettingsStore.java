package app.store;

/** Stand-in for Crashlytics' breadcrumb source while there is no analytics: it gives no breadcrumbs. */
public final class InMemorySettingsStore implements SettingsStore {
}
