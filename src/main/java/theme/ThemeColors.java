/*
 * Reads four colours from the context's theme in one styled-attribute lookup, using a fixed
 * fallback for any colour the theme leaves undefined. Icons take the secondary text colour.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * The colours of the context's theme.
 */
public final class ThemeColors {

    public int backgroundColor;
    public int textColor;
    public int secondaryTextColor;
    public int accentColor;
    public int iconColor;

    public static ThemeColors fromContext(Context context) {
        ThemeColors colors = new ThemeColors();
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorBackground, android.R.attr.textColorPrimary, android.R.attr.textColorSecondary, android.R.attr.colorAccent});
        // Each index follows its attribute's place in the array above. A default is used only when
        // that attribute yields no colour.
        colors.backgroundColor = a.getColor(0, 0xFFFFFFFF);
        colors.textColor = a.getColor(1, 0xDE000000);
        colors.secondaryTextColor = a.getColor(2, 0x8A000000);
        colors.accentColor = a.getColor(3, 0xFF1A73E8);
        // Recycled after the last read, because the array must not be used after this call.
        a.recycle();
        colors.iconColor = colors.secondaryTextColor;
        return colors;
    }
}
