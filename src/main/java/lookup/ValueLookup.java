package lookup;

/**
 * Looks a value up by key.
 */
public interface ValueLookup {

    String lookupValue(String key, String defaultValue);
}
