package measurement;

/** Stand-in for Firebase measurement's log value that may be shown in the log as it is. */
public final class SafeLogValue {
    public final String value;

    public SafeLogValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
