package checks;

/** The null check R8 leaves where a value is used only to be checked (Objects.requireNonNull). */
public final class Checks {
    private Checks() {
    }

    public static void verify(Object value) {
        java.util.Objects.requireNonNull(value);
    }
}
