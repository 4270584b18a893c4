package app.strings;

import kotlin.text.StringsKt;

/** Kotlin's string helpers under a short name: trim drops leading and trailing whitespace. */
public final class StringHelpers {
    public static CharSequence trim(CharSequence text) { return StringsKt.trim(text); }
}
