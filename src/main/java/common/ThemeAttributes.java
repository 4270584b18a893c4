package common;

/**
 * Argument checks, and mapping a name through two parallel tables.
 */
public final class ThemeAttributes {

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }

    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    /**
     * The entry of to at the index where from holds name, or null when from does not hold it.
     */
    public static String mapName(String name, String[] from, String[] to) {
        for (int i = 0; i < Math.min(from.length, to.length); i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }

    // Measurement's internal event names and the public names they stand for
    public static final String[] originalNames = {"_cd", "_ae", "_au", "_f", "_v", "_iap", "_nd", "_nf", "_no", "_nr", "_ou", "_s", "_e", "_vs"};
    public static final String[] mappedNames = {"app_clear_data", "app_exception", "app_update", "first_open", "first_visit", "in_app_purchase", "notification_dismiss", "notification_foreground", "notification_open", "notification_receive", "os_update", "session_start", "user_engagement", "screen_view"};
}
