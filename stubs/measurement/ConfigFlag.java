package measurement;

/** Stand-in for a Firebase measurement config flag: its key and the value used when no config overrides it. */
public final class ConfigFlag {
    public final String key;
    public final boolean defaultValue;

    public ConfigFlag(String key, boolean defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
