package app.bookmark;

/**
 * Told of taps on the reflow view's pages (the ReflowControl).
 */
public interface TapListener {
}
