/*
 * Handles the buttons of a confirmation dialog owned by c_2. Mode 0 restores the fragment's color
 * presets from the built-in table c1, editing the Y0 JSON array in place. It then resets the
 * working colors, calls w(0) on U0 and passes U0 to g2_2.P0. Every mode records an action code and
 * dismisses the dialog.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.graphics.Color;

import com.soldebex.pdf.dialog.CustomColorModeDialogFragment;
import com.soldebex.pdf.utils.f_2;
import com.soldebex.pdf.utils.g2_2;

import app.bookmark.AnalyticsLogger;

public final class ColorModeResetListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final com.soldebex.pdf.dialog.c_2 owner;

    public ColorModeResetListener(com.soldebex.pdf.dialog.c_2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                CustomColorModeDialogFragment fragment = owner.W.F;
                com.google.gson.JsonArray userPresetsArr = fragment.Y0;
                // Covers the first 15 presets. Existing entries get bg and fg replaced by row
                // c1[i], and a shorter array is padded with new objects, so an array of 10 ends
                // with 15 entries. Entries past the fifteenth are left as they are.
                for (int i = 0; i < 15; ++i) {
                    // Cleanup
                    if (i < userPresetsArr.size()) {
                        userPresetsArr.get(i).getAsJsonObject().remove("bg");
                        userPresetsArr.get(i).getAsJsonObject().remove("fg");
                    }

                    int bg = Color.WHITE;
                    int fg = Color.BLACK;
                    if (i < 15) {
                        bg = CustomColorModeDialogFragment.c1[i][0];
                    }
                    if (i < 15) {
                        fg = CustomColorModeDialogFragment.c1[i][1];
                    }

                    if (i < userPresetsArr.size()) {
                        userPresetsArr.get(i).getAsJsonObject().addProperty("bg", bg);
                        userPresetsArr.get(i).getAsJsonObject().addProperty("fg", fg);
                    } else {
                        com.google.gson.JsonObject userPresets = new com.google.gson.JsonObject();
                        userPresets.addProperty("bg", bg);
                        userPresets.addProperty("fg", fg);
                        userPresetsArr.add(userPresets);
                    }
                }
                // The working colors go back to black text (O0) on a white background (P0).
                fragment.O0 = Color.BLACK;
                fragment.P0 = Color.WHITE;
                fragment.U0.w(0);
                g2_2.P0(owner.W.F.U0);

                f_2.b().getClass();
                AnalyticsLogger.colorModeActionParams(4);
                dialog.dismiss();
                break;
            // Any other mode only records its action code and closes the dialog, leaving the
            // presets untouched.
            default:
                f_2.b().getClass();
                AnalyticsLogger.colorModeActionParams(6);
                dialog.dismiss();
                break;
        }
    }
}
