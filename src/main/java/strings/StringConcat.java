/*
 * Appends the number's decimal form to the text, so "page" and 3 give "page3".
 */
package strings;

/**
 * String building helpers.
 */
public final class StringConcat {

    public static String concat(String text, int number) {
        return text + number;
    }
}
