package com.google.android.material.datepicker;

import android.view.View;

/**
 * An R8-merged click listener; w picks the role and y holds its target. Kind 3: the preset bar's
 * action button at index x (y is the PresetBar). In the annotation group panel's role, y is the
 * panel's GroupAdapter (TaggedWrapper refreshes it).
 */
public final class x_2 implements View.OnClickListener {
    public final int x;
    public final int w;
    public final Object y;

    public x_2(int x, int w, Object presetBar) {
        this.x = x;
        this.w = w;
        this.y = presetBar;
    }

    @Override
    public void onClick(View view) {
        // Kind 3 hands the click to the preset bar's button listeners (PresetBar.toolItems).
        if (w == 3) {
            for (Object presenter : ((toolbar.preset.PresetBar) y).toolItems) {
                ((preset.component.PresetPresenter) presenter).onPresetClicked(x);
            }
        }
    }
}
