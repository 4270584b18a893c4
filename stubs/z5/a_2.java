package z5;

/** Stand-in for Crashlytics' analytics event logger under its short name (app.cache.SettingsCache). */
public interface a_2 extends app.cache.SettingsCache {
}
