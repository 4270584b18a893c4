package viewcompat;

/**
 * The state of a set of window insets: whether they have been consumed.
 */
public final class InsetsImpl {

    public boolean consumed;

    public boolean isConsumed() {
        return consumed;
    }

    // The insets this state belongs to.
    public WindowInsetsWrapper owner;

    public androidx.core.graphics.Insets getInsets() {
        return androidx.core.graphics.Insets.of(owner.getLeftInset(), owner.getTopInset(), owner.getRightInset(),
                owner.getBottomInset());
    }

    // The same insets with the system window insets used up.
    public WindowInsetsWrapper consumeInsets() {
        return new WindowInsetsWrapper(owner.insets.consumeSystemWindowInsets());
    }
}
