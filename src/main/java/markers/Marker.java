package markers;

/**
 * Marks classes of a kind.
 */
public interface Marker {
}
