package graphics;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Drawable helpers.
 */
public final class DrawableUtils {

    /**
     * The drawable prepared for tinting; null stays null.
     */
    public static Drawable wrap(Drawable drawable) {
        return drawable == null ? null : DrawableCompat.wrap(drawable);
    }
}
