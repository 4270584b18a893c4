package preset.component;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.soldebex.pdf.tools.R;

/** The preset bar's colours. */
public final class PresetBarTheme {
    public int backgroundColor, iconColor, expandStyleIconColor, selectedIconColor, disabledIconColor;
    public int selectedBackgroundColor, tabletSelectedBackgroundColor, textColor;

    public static PresetBarTheme fromContext(Context context) {
        PresetBarTheme theme = new PresetBarTheme();
        theme.backgroundColor = ContextCompat.getColor(context, R.color.preset_bar_background);
        theme.iconColor = ContextCompat.getColor(context, R.color.preset_bar_icon);
        theme.expandStyleIconColor = theme.iconColor;
        theme.selectedIconColor = ContextCompat.getColor(context, R.color.preset_bar_selected_icon);
        theme.disabledIconColor = ContextCompat.getColor(context, R.color.preset_bar_disabled_icon);
        theme.selectedBackgroundColor = ContextCompat.getColor(context, R.color.preset_bar_selected_background);
        theme.tabletSelectedBackgroundColor = ContextCompat.getColor(context, R.color.preset_bar_tablet_selected_background);
        theme.textColor = ContextCompat.getColor(context, R.color.preset_bar_text);
        return theme;
    }
}
