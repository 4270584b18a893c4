/*
 * Loads a Typeface from a font file path at construction and keeps it together with that path.
 */
package app.util3;

import android.graphics.Typeface;

public final class TypefaceHolder {
    public final String path;
    public final Typeface typeface;

    public TypefaceHolder(String path) {
        this.path = path;
        this.typeface = Typeface.createFromFile(path);
    }
}
