package widgets;

import android.content.Context;
import android.view.View;

import colors.ColorScheme;

/**
 * A view painted in a colour scheme (its first colour is the background).
 */
public class ColorSchemeView extends View {

    public final ColorScheme scheme;

    public ColorSchemeView(Context context, ColorScheme scheme) {
        super(context);
        this.scheme = scheme;
        setBackgroundColor(scheme.colors[0]);
    }
}
