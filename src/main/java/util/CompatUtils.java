package util;

/** Small helpers the compiler left behind. */
public final class CompatUtils {
    private CompatUtils() {
    }

    /** Appends both strings and returns the builder's text. */
    public static String appendAndBuild(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    /** The ordinal of an enum held as its number from 1 (1 gives 0). */
    public static int ordinal(int value) {
        return value - 1;
    }
}
