package app.bookmark;

/**
 * A page of the reflow view that shows an overlay (a DocumentFragment).
 */
public interface PageListener {
}
