package colors;

/**
 * A set of colours for the parts of a view, in the order the view reads them.
 */
public final class ColorScheme {

    public final int[] colors;

    public ColorScheme(int... colors) {
        this.colors = colors;
    }
}
