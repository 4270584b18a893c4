package bookmark;

/**
 * Told of a long press on a page of the reflow view.
 */
public interface ReflowLongPressListener {
}
