/*
 * Appends an id to message text unseparated: ("id", 7) gives "id7".
 */
package util;

/** Log message text. */
public final class Messages {
    private Messages() {
    }

    public static String format(String message, int id) {
        return message + id;
    }
}
