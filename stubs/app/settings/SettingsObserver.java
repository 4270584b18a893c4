package app.settings;

/**
 * Stand-in for Crashlytics' handler that SettingsManager registers for the analytics connector; there is
 * no analytics here, so it is never run.
 */
public final class SettingsObserver {
    public final SettingsManager manager;

    public SettingsObserver(SettingsManager manager) {
        this.manager = manager;
    }
}
