/*
 * Builds a platform RippleDrawable whose ripple is held inside a white oval, inset by the given
 * size on every side and coloured from the theme's highlight attribute. The public method only
 * passes its arguments to the private builder.
 */
package app.ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

import com.soldebex.pdf.tools.R;

import androidx.core.content.ContextCompat;

import com.google.android.material.resources.MaterialAttributes;

public abstract class RippleDrawableFactory {

    /**
     * size is the inset in pixels on each side; for 48x48 bounds and size 8 the oval is 32x32.
     */
    private static Drawable buildRippleDrawable(final Context context, final int size) {

        // Create Mask
        final GradientDrawable mask = new GradientDrawable();
        // Only the mask's alpha limits the ripple, so opaque white lets the ripple cover the whole
        // oval.
        mask.setColor(0xffffffff);

        mask.setShape(GradientDrawable.OVAL);

        // Insert Mask
        final InsetDrawable maskedTopicBackground = new InsetDrawable(mask, size, size, size, size);

        // Ripple color from the theme's colorControlHighlight, transparent if it is not set
        final ColorStateList black = ColorStateList.valueOf(Color.TRANSPARENT);
        TypedValue unpressedColor = MaterialAttributes.resolve(context, R
                .attr.colorControlHighlight);
        // An attribute that points to a resource becomes that resource's color state list, while
        // an inline value uses data as a single color.
        ColorStateList unPressedTextColor = (unpressedColor != null) ? (unpressedColor.resourceId !=
                0 ? ContextCompat.getColorStateList(context, unpressedColor.resourceId) : ColorStateList
                .valueOf(unpressedColor.data)) : null;
        ColorStateList rippleColor = (unPressedTextColor != null) ? unPressedTextColor : black;

        // With no content drawable, nothing is drawn at rest and only the ripple inside the mask
        // appears.
        return new RippleDrawable(rippleColor, null, maskedTopicBackground);        // Drawable-based ripple managed by platform (System)
    }

    public static Drawable createRippleDrawable(final Context context, final int size) {
        return buildRippleDrawable(context, size);
    }
}
