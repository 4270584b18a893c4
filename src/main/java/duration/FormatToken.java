package duration;

/**
 * One piece of a duration pattern: a field letter (value "d", "H", "m", "s", "S", "y" or "M")
 * repeated count times, or a StringBuilder of literal text.
 */
public final class FormatToken {
    public final Object value;
    public int count = 1;

    public FormatToken(StringBuilder literal) {
        this.value = literal;
    }

    public FormatToken(String field) {
        this.value = field;
    }

    public static boolean containsTokenWithValue(FormatToken[] tokens, String value) {
        for (FormatToken token : tokens) {
            if (value.equals(token.value)) {
                return true;
            }
        }
        return false;
    }
}
