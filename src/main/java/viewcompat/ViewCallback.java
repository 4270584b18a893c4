package viewcompat;

/**
 * A callback of a view's helpers.
 */
public interface ViewCallback {
}
