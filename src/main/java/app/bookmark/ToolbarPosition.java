package app.bookmark;

/** Where the annotation toolbar sits; on the left or right it runs vertically. */
public enum ToolbarPosition {
    TOP, BOTTOM, LEFT, RIGHT;

    public static boolean isVertical(ToolbarPosition position) {
        return position == LEFT || position == RIGHT;
    }
}
