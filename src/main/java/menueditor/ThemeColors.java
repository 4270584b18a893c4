/*
 * Reads the menu creator's colours. Background, text and header text come from the theme's
 * colorBackground, textColorPrimary and textColorSecondary, falling back to resource colours when
 * the theme leaves one unset. The pinned, container and trash colours come straight from
 * resources, and the icon takes the text colour.
 */
package menueditor;

import android.content.Context;
import android.content.res.TypedArray;

import com.soldebex.pdf.tools.R;

/**
 * The menu creator's colours, read from the context's theme (with the SDK's colours where the
 * theme sets none).
 */
public final class ThemeColors {

    public int backgroundColor;
    public int pinnedBackgroundColor;
    public int pinnedContainerColor;
    public int trashAreaColor;
    public int textColor;
    public int headerTextColor;
    public int iconColor;

    public static ThemeColors from(Context context) {
        ThemeColors colors = new ThemeColors();
        // The getColor indexes follow this attribute array, so reordering it changes which colour
        // each field gets.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorBackground, android.R.attr.textColorPrimary, android.R.attr.textColorSecondary});
        colors.backgroundColor = a.getColor(0, context.getColor(R.color.menu_editor_background));
        colors.textColor = a.getColor(1, context.getColor(R.color.menu_editor_text));
        colors.headerTextColor = a.getColor(2, context.getColor(R.color.menu_editor_header_text));
        a.recycle();
        colors.pinnedBackgroundColor = context.getColor(R.color.menu_editor_pinned_background);
        colors.pinnedContainerColor = context.getColor(R.color.menu_editor_pinned_container);
        colors.trashAreaColor = context.getColor(R.color.menu_editor_trash_area);
        colors.iconColor = colors.textColor;
        return colors;
    }
}
