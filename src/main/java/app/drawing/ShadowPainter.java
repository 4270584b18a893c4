/*
 * Holds the paints, path and colour tables used to draw a shadow, and turns one base colour into
 * three alpha variants, the strongest of which becomes the shadow paint's colour. The static
 * colour arrays start zeroed and are sized to match their stop arrays: four entries for the shadow
 * and three for the fill.
 */
package app.drawing;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {
    public static final int[] shadowColors = new int[4];
    public static final float[] shadowStops = {0.0F, 0.0F, 0.5F, 1.0F};
    public static final int[] fillColors = new int[3];
    public static final float[] fillStops = {0.0F, 0.5F, 1.0F};
    public final Path shadowPath = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public final Paint fillPaint;
    public final Paint outlinePaint;
    public int shadowAlpha;
    public int shadowGreen;
    public int shadowBlue;

    public ShadowPainter() {
        setShadowColor(-16777216);
        clearPaint.setColor(0);
        fillPaint = new Paint(Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        // Copied from fillPaint after its style is set, so the outline paint starts with the
        // dither flag and the fill style.
        outlinePaint = new Paint(fillPaint);
    }

    // Derives the three shadow colours from the base colour at alpha 68, 20 and 0.
    public final void setShadowColor(int color) {
        shadowAlpha = ColorUtils.setAlphaComponent(color, 68);
        shadowGreen = ColorUtils.setAlphaComponent(color, 20);
        shadowBlue = ColorUtils.setAlphaComponent(color, 0);
        shadowPaint.setColor(shadowAlpha);
    }
}
