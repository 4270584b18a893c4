package com.soldebex.pdf.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The colour picker of a CustomColorModeDialogFragment: a row of swatches; a tap gives the colour to
 * the listener, setColor marks the colour being edited.
 */
public final class ColorPickerView extends LinearLayout {
    static final int[] SWATCHES = {Color.WHITE, Color.BLACK, 0xFFF4ECD8, 0xFF5B4636, 0xFF1E2A38, 0xFFB0C4DE,
            0xFFFFF8B0, 0xFF2E7D32, 0xFF424242, 0xFFFFC107};

    public interface Listener {
        void onColorPicked(int color);
    }

    private int color;

    public ColorPickerView(Context context, Listener listener) {
        super(context);
        for (int swatch : SWATCHES) {
            View view = new View(context);
            view.setBackgroundColor(swatch);
            view.setOnClickListener(v -> listener.onColorPicked(swatch));
            addView(view, new LayoutParams(0, 72, 1f));
        }
    }

    public void setColor(int color) {
        this.color = color;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(SWATCHES[i] == color ? 1f : 0.5f);
        }
    }

    public int getColor() {
        return color;
    }
}
