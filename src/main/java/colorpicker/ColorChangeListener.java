package colorpicker;

import app.ui.color.ColorResource;

/** Told when the color picker's color (ColorResource kind 9) changes. */
public interface ColorChangeListener {
    void onColorChanged(ColorResource color);
}
