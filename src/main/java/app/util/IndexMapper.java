package app.util;

/** An int-coded enum value (1 to n) as an index from 0 into its table. */
public final class IndexMapper {
    public static int toIndex(int code) {
        return code - 1;
    }
}
