package menueditor;

/**
 * Told when a drag of the pinned list ends (the menu creator dialog).
 */
public interface DragCallback {
}
