package common;

/**
 * Argument checks.
 */
public final class ThemeAttributes {

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }
}
