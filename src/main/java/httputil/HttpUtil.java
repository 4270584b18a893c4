/*
 * Formats strings in Locale.US, whatever the device's default locale is.
 */
package httputil;

import java.util.Locale;

/**
 * HTTP helpers.
 */
public final class HttpUtil {

    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
