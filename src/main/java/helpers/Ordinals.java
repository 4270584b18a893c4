package helpers;

/**
 * Int-coded enums: the values count from 1, so a value's ordinal is one less.
 */
public final class Ordinals {

    public static int ordinal(int value) {
        return value - 1;
    }
}
