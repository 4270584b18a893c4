package crash;

import android.content.Context;

/** Stand-in for Play services' crash utilities: nothing goes to DropBox; prepare only requires a context. */
public final class ThemeAttributes {
    public static void prepare(Context context) {
        if (context == null) {
            throw new NullPointerException("null reference");
        }
    }
}
