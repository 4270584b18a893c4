package measurement;

/** Stand-in for Firebase measurement's config flags: the ones the app's code reads. */
public final class ConfigFlags {
    public static final ConfigFlag EES_ENABLED = new ConfigFlag("measurement.ees_enabled", false);
}
