package tables;

/**
 * The table the config view model starts with (empty): values by key.
 */
public final class LookupTable {
    public final java.util.HashMap<Integer, Object> entries = new java.util.HashMap<>();

    /** The value under key, or null. */
    public Object lookup(int key) {
        return entries.get(key);
    }
}
