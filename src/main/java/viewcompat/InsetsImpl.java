package viewcompat;

/**
 * The state of a set of window insets: whether they have been consumed.
 */
public final class InsetsImpl {

    public boolean consumed;

    public boolean isConsumed() {
        return consumed;
    }
}
