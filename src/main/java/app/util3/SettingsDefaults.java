package app.util3;

/**
 * What settings are parsed against (their defaults and clock).
 */
public interface SettingsDefaults {
}
