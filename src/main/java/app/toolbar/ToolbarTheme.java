package app.toolbar;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.soldebex.pdf.tools.R;

/** The annotation toolbar's background colours (the alternate one for the bar drawn over it). */
public final class ToolbarTheme {
    public final int backgroundColor;
    public final int altBackgroundColor;

    public ToolbarTheme(int backgroundColor, int altBackgroundColor) {
        this.backgroundColor = backgroundColor;
        this.altBackgroundColor = altBackgroundColor;
    }

    public static ToolbarTheme fromContext(Context context) {
        return new ToolbarTheme(ContextCompat.getColor(context, R.color.toolbar_background), ContextCompat.getColor(context, R.color.toolbar_alt_background));
    }
}
