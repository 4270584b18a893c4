package com.soldebex.pdf.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.dialogs.ColorModeResetListener;

/**
 * The reset button of the custom colour mode dialog: asks first, then ColorModeResetListener resets
 * the presets of W (the dialog's preset grid).
 */
public final class c_2 implements View.OnClickListener {
    public final ColorPresetAdapter W;

    public c_2(ColorPresetAdapter presets) {
        this.W = presets;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(W.F.requireContext())
                .setMessage(com.soldebex.pdf.tools.R.string.viewer_color_mode_reset_question)
                .setPositiveButton(android.R.string.ok, new ColorModeResetListener(this, 0))
                .setNegativeButton(android.R.string.cancel, new ColorModeResetListener(this, 1))
                .show();
    }
}
