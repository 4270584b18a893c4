/*
 * Radio button that applies the Material theme overlay and an optional tint taken from the theme.
 * The constructor reads an explicit button tint and the useMaterialThemeColors flag from styled
 * attributes. On attach, if the flag is set and no tint is present, it installs a four-state tint
 * list built from colorControlActivated, colorOnSurface and colorSurface. That list is built on
 * first use and then kept in tintList, so later theme changes do not alter it.
 */
package app.ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.soldebex.pdf.tools.R;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * Rows match colorStates indexes 0 to 3: enabled and checked, enabled and unchecked, disabled
     * and checked, disabled and unchecked. A minus sign means the state must be absent, and the
     * first row that matches supplies the color.
     */
    public static final int[][] STATE_COLORS = {
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attrs,
                R.attr.radioButtonStyle);
        // The context is read back from the view so that attributes resolve against the wrapped
        // theme rather than the context passed in.
        context = getContext();
        TypedArray a =
                ThemeEnforcement.obtainStyledAttributes(
                        context,
                        attrs,
                        com.google.android.material.R.styleable.MaterialRadioButton,
                        R.attr.radioButtonStyle,
                        R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // A tint given at index 0 is applied at once, which later stops onAttachedToWindow from
        // replacing it with theme colors.
        if (a.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context, a, 0));
        }
        // Index 1 defaults to false, so theme colors are off unless the attribute turns them on.
        useMaterialThemeColors = a.getBoolean(1, false);
        // The TypedArray is recycled once both values have been read, before the constructor
        // returns.
        a.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colors are applied only when no tint is set. SDK 21 and above use the compat
        // getter; older versions read the support tint.
        if (useMaterialThemeColors
                && (Build.VERSION.SDK_INT >= 21 ? CompoundButtonCompat.getButtonTintList(this) : getSupportButtonTintList()) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Turning the flag off sets a null tint, which clears any tint, including one taken from
        // attributes.
        ColorStateList buttonTintList = null;
        if (useMaterialThemeColors) {
            buttonTintList = getMaterialThemeColorsTintList();
        }
        CompoundButtonCompat.setButtonTintList(this, buttonTintList);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built on the first request only; every later call returns the same list.
        if (tintList == null) {
            int controlActivatedColor =
                    MaterialColors.getColor(this, R.attr.colorControlActivated);
            int onSurfaceColor = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int surfaceColor = MaterialColors.getColor(this, R.attr.colorSurface);
            int[] colorStates = new int[4];
            // The enabled and checked state uses the activated color fully opaque over the surface
            // color. The enabled and unchecked state uses colorOnSurface at 54 percent, and both
            // disabled states use it at 38 percent.
            colorStates[0] = MaterialColors.layer(surfaceColor, controlActivatedColor, 1f);
            colorStates[1] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.54f);
            colorStates[2] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.38f);
            colorStates[3] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.38f);
            tintList = new ColorStateList(STATE_COLORS, colorStates);
        }
        return tintList;
    }
}
