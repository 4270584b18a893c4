package text;

import kotlin.text.StringsKt;

/**
 * Kotlin's String.endsWith (case-sensitive) under a short name.
 */
public final class TextMatch {
    public static boolean endsWith(String text, String suffix) { return StringsKt.endsWith(text, suffix, false); }
}
