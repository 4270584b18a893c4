/*
 * Helpers for ripple colours and states: a flag for API 21 and up, fixed state arrays, a colour
 * lookup that doubles alpha on those versions, a check that turns a null ripple colour into
 * transparent and warns about one case on certain versions, and a test for an enabled state
 * combined with an active one.
 */
package app.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.graphics.ColorUtils;

public abstract class RippleUtils
{

    /**
     * Lollipop is API 21, the level where RippleDrawable became available.
     */
    public static final boolean supportsRipple = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP);

    /**
     * Fixed state arrays for colour lookups; stateEnabledPressed is also used by
     * sanitizeRippleColor.
     */
    public static final int[] statePressed = {android.R.attr.state_pressed};
    public static final int[] stateFocusedHovered = {android.R.attr.state_hovered, android.R.attr.state_focused};
    public static final int[] stateFocused = {android.R.attr.state_focused};
    public static final int[] stateHovered = {android.R.attr.state_hovered};
    public static final int[] stateSelectedPressed = {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] stateSelectedFocusedHovered = {android.R.attr.state_selected, android.R.attr.state_hovered, android.R.attr.state_focused};
    public static final int[] stateSelectedFocused = {android.R.attr.state_selected, android.R.attr.state_focused};
    public static final int[] stateSelectedHovered = {android.R.attr.state_selected, android.R.attr.state_hovered};
    public static final int[] stateSelected = {android.R.attr.state_selected};
    public static final int[] stateEnabledPressed = {android.R.attr.state_enabled, android.R.attr.state_pressed};

    public static final String TAG = RippleUtils.class.getSimpleName();

    public static int getColorForStates(final ColorStateList colors, final int[] state)
    {
        // With a null list the colour is 0, fully transparent, and it stays 0 after the alpha
        // step.
        int defaultColor = 0;
        // The colour for the given state falls back to the list's default; on API 21 and up, alpha
        // 64 becomes 128 and alpha 200 becomes 255 rather than 400.
        if (colors != null) defaultColor = colors.getColorForState(state, colors.getDefaultColor());

        // Doubles the alpha, capped at 255
        if (supportsRipple) return ColorUtils.setAlphaComponent(defaultColor, Math.min((Color.alpha(defaultColor) * 2), 255));

        // Below API 21 the looked-up colour is returned with its alpha unchanged.
        return defaultColor;
    }

    public static ColorStateList sanitizeRippleColor(ColorStateList rippleColor)
    {
        if (rippleColor != null)
        {
            // The warning fires only on API 22 to 27, when the default colour is fully transparent
            // but the enabled-and-pressed colour is not; the list is returned unchanged either
            // way.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1 && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.O_MR1 && Color.alpha(rippleColor.getDefaultColor()) == 0 && Color.alpha(rippleColor.getColorForState(RippleUtils.stateEnabledPressed, 0)) != 0)
            {
                Log.w(RippleUtils.TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            }

            return rippleColor;
        }

        // A null list becomes one fully transparent colour, so callers never receive null.
        return ColorStateList.valueOf(0);
    }

    // True when the states contain enabled and at least one of focused, pressed or hovered
    public static boolean hasEnabledActiveState(int[] states)
    {
        boolean enabled = false;
        boolean active = false;
        // Order does not matter and repeated states are harmless: an empty array gives false,
        // {enabled, pressed} gives true, and {pressed} alone gives false.
        for (int state : states)
        {
            if (state == android.R.attr.state_enabled)
            {
                enabled = true;
            }
            else if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered)
            {
                active = true;
            }
        }
        return enabled && active;
    }
}
