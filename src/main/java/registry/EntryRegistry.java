package registry;

/**
 * What FileScanner kind 19 holds; none of its members is called yet.
 */
public final class EntryRegistry {
}
