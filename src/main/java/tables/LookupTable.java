package tables;

/**
 * The table the config view model starts with (empty).
 */
public final class LookupTable {
}
