/*
 * Compares two objects when either may be null: they are equal when both are null or when
 * a.equals(b) holds.
 */
package compat;

import java.util.Objects;

/**
 * Object helpers.
 */
public final class ObjectUtils {

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
