/*
 * A checkable image view drawing one preset swatch. Most setters store their value and call
 * refresh, which rebuilds the tint and a new background from the current enabled, checked and
 * style state. Because refresh reads every field, those setters can come in any order.
 * setCheckable, setExpandStyleIconColor and setVerticalLayout only store their values and do not
 * redraw.
 */
package toolbar.preset;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

import com.soldebex.pdf.model.c_2;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.widget.toolbar.component.view.ActionButton;

import app.bookmark.ToolbarPosition;

/**
 * One preset of the preset bar: a swatch in the preset's colour (the icon colour while it has no
 * preset, the disabled colour when off), on the selected background while checked.
 */
public class PresetActionButton extends AppCompatImageView implements Checkable {
    public int iconColor, expandStyleIconColor, selectedIconColor, disabledIconColor;
    public int selectedBackgroundColor, clientBackgroundColor;
    public boolean checkable, checked, alwaysShowIconHighlightColor, vertical;
    public int iconSize, backgroundWidth;
    /** The preset shown, or null. */
    public c_2 style;

    public PresetActionButton(Context context) {
        super(context);
        // CENTER shows the swatch centred without scaling it up.
        setImageResource(R.drawable.preset_swatch);
        setScaleType(ScaleType.CENTER);
    }

    public void setIconColor(int color) { iconColor = color; refresh(); }
    public void setExpandStyleIconColor(int color) { expandStyleIconColor = color; }
    public void setSelectedIconColor(int color) { selectedIconColor = color; refresh(); }
    public void setDisabledIconColor(int color) { disabledIconColor = color; refresh(); }
    public void setSelectedBackgroundColor(int color) { selectedBackgroundColor = color; refresh(); }
    public void setClientBackgroundColor(int color) { clientBackgroundColor = color; refresh(); }
    /**
     * Changing checkable does not clear an existing checked state; it takes effect at the next
     * setChecked.
     */
    public void setCheckable(boolean checkable) { this.checkable = checkable; }
    public void setAlwaysShowIconHighlightColor(boolean always) { alwaysShowIconHighlightColor = always; refresh(); }
    public void setVerticalLayout(ToolbarPosition position) { vertical = ToolbarPosition.isVertical(position); }

    public void setIconSize(int size) {
        iconSize = size;
        // The max width and height limit the view only while adjustViewBounds is true, so it is
        // turned on here.
        setMaxWidth(size);
        setMaxHeight(size);
        setAdjustViewBounds(true);
    }

    public void setBackgroundWidth(int width) {
        backgroundWidth = width;
        setMinimumWidth(width);
    }

    public void setStyle(c_2 style) {
        this.style = style;
        refresh();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Overridden so that turning the button off repaints it in the disabled colour.
        super.setEnabled(enabled);
        refresh();
    }

    @Override
    public boolean isChecked() { return checked; }

    @Override
    public void setChecked(boolean checked) {
        // A button that is not checkable never becomes checked. setChecked(true) stores false, so
        // toggle leaves it unchecked.
        this.checked = checkable && checked;
        refresh();
    }

    @Override
    public void toggle() { setChecked(!checked); }

    /** A checked button shows the selected icon colour unless the preset's colour is always shown. */
    private void refresh() {
        // The colour is chosen in this order. A disabled button takes the disabled colour. With no
        // preset it takes iconColor. A checked button without alwaysShowIconHighlightColor takes
        // selectedIconColor. Otherwise it takes ActionButton.d(style). For example, an enabled,
        // checked button with always-show set falls through to ActionButton.d.
        int icon = !isEnabled() ? disabledIconColor : style == null ? iconColor
                : checked && !alwaysShowIconHighlightColor ? selectedIconColor : ActionButton.d(style);
        setImageTintList(ColorStateList.valueOf(icon));
        // A new solid drawable is built on each refresh, coloured by the checked state alone.
        GradientDrawable background = new GradientDrawable();
        background.setColor(checked ? selectedBackgroundColor : clientBackgroundColor);
        setBackground(background);
    }
}
