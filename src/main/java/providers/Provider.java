package providers;

/**
 * Provides a value.
 */
public interface Provider {
}
