package strings;

/** Kotlin's string-template builder: appends the parts and returns the text. */
public final class StringBuilders {
    public static String build(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
