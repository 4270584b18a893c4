package settings;

/**
 * The app part of crash-reporting settings.
 */
public final class AppInfo {
}
