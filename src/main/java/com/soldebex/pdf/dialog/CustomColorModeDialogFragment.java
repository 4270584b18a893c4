/*
 * N0 builds the dialog: it loads the stored presets and colours, then the preset grid, the
 * text/background selector, the picker and the buttons, and finally reselects the stored preset.
 * The colours being edited live in O0 and P0, which the adapter's w, the picker callback and R0
 * read or write. Y0 is the single preset array that the grid shows and R0 stores. N0 must have run
 * before R0 or b1 is used, since they need U0 and Y0.
 */
package com.soldebex.pdf.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.q_2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.utils.a1_2;

import app.dialogs.ButtonClickListener;
import app.dialogs.ColorModeKeyListener;
import app.dialogs.ColorSelectionListener;
import app.dialogs.SwapColorsListener;
import app.dialogs.ThumbnailSelectionListener;

/**
 * The custom colour mode: a grid of 15 presets (background and text colour, kept in the preference
 * "pref_color_mode_presets"), a picker that edits the selected preset's text (J0) or background
 * colour, swap, reset, cancel and apply. Apply (ButtonClickListener 0) stores the colours and has the
 * viewer (through I0) draw its pages in them.
 */
public class CustomColorModeDialogFragment extends q_2 {
    /** The default presets, [background, text]. */
    public static final int[][] c1 = {
            {Color.WHITE, Color.BLACK}, {Color.BLACK, Color.WHITE}, {0xFFF4ECD8, 0xFF5B4636}, {0xFF1E2A38, 0xFFB0C4DE},
            {0xFF424242, 0xFFFFC107}, {0xFFFFF8B0, Color.BLACK}, {0xFF000000, 0xFF2E7D32}, {0xFFB0C4DE, 0xFF1E2A38},
            {0xFF5B4636, 0xFFF4ECD8}, {0xFF2E7D32, Color.WHITE}, {0xFFFFC107, 0xFF424242}, {Color.BLACK, 0xFFFFF8B0},
            {Color.WHITE, 0xFF1E2A38}, {0xFF1E2A38, Color.WHITE}, {0xFFF4ECD8, Color.BLACK}};

    public ThumbnailSelectionListener I0;
    /** Whether the picker edits the text colour (else the background). */
    public boolean J0 = true;
    /** Whether colours were picked since the presets were last kept. */
    public boolean K0;
    public ColorPickerView L0;
    public RadioGroup N0;
    /**
     * This is the text colour being edited, and R0 stores it as the selected preset's fg.
     */
    public int O0 = Color.BLACK;
    /**
     * This is the background colour being edited, and R0 stores it as the selected preset's bg.
     */
    public int P0 = Color.WHITE;
    public ColorPresetAdapter U0;
    /**
     * Holds the presets as objects with int "bg" and "fg", where the index is the grid position.
     */
    public JsonArray Y0;
    /** Where the dialog was opened from, for analytics; -1 when not told. */
    public int a1 = -1;
    /** Keeps the picked colours in the selected preset. */
    public final android.view.View.OnClickListener b1 = v -> {
        R0(this);
        K0 = false;
    };

    @Override
    public Dialog N0(Bundle savedInstanceState) {
        Context context = requireContext();
        SharedPreferences prefs = a1_2.d(context);
        a1 = getArguments() == null ? -1 : getArguments().getInt("analytics_from", -1);
        Y0 = new JsonArray();
        try {
            // Malformed or non-array JSON throws a RuntimeException, and that leaves the list
            // empty.
            Y0 = JsonParser.parseString(prefs.getString("pref_color_mode_presets", "[]")).getAsJsonArray();
        } catch (RuntimeException e) {
            Y0 = new JsonArray();
        }
        // Pads the list to 15 with the defaults at the same index. For example, 3 stored presets
        // get c1[3] to c1[14] appended, while 20 stored presets are all kept and nothing is added.
        for (int i = Y0.size(); i < c1.length; i++) {
            JsonObject preset = new JsonObject();
            preset.addProperty("bg", c1[i][0]);
            preset.addProperty("fg", c1[i][1]);
            Y0.add(preset);
        }
        O0 = prefs.getInt("pref_color_mode_custom_textcolor", Color.BLACK);
        P0 = prefs.getInt("pref_color_mode_custom_bgcolor", Color.WHITE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        U0 = new ColorPresetAdapter(this);
        GridView presets = new GridView(context);
        presets.setId(R.id.colormode_presets);
        // Five columns show the 15 presets in three rows.
        presets.setNumColumns(5);
        presets.setAdapter(U0);
        presets.setOnItemClickListener((parent, view, position, id) -> U0.w(position));
        root.addView(presets);

        N0 = new RadioGroup(context);
        N0.setOrientation(RadioGroup.HORIZONTAL);
        RadioButton text = new RadioButton(context);
        text.setId(R.id.colormode_textcolor_selector);
        text.setText(R.string.viewer_color_mode_text);
        RadioButton background = new RadioButton(context);
        background.setId(R.id.colormode_bgcolor_selector);
        background.setText(R.string.viewer_color_mode_background);
        N0.addView(text);
        N0.addView(background);
        root.addView(N0);
        // A picked colour goes to the text or the background colour, depending on J0.
        L0 = new ColorPickerView(context, color -> {
            if (J0) {
                O0 = color;
            } else {
                P0 = color;
            }
            L0.setColor(color);
            K0 = true;
        });
        root.addView(L0);
        // The selector is checked before its listener is set, so this starting check, which
        // matches J0 being true, does not fire ColorSelectionListener.
        N0.check(R.id.colormode_textcolor_selector);
        N0.setOnCheckedChangeListener(new ColorSelectionListener(this));
        // The picker starts on the text colour, because text is the checked choice.
        L0.setColor(O0);

        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(button(context, R.id.colormode_swap, R.string.viewer_color_mode_swap, new SwapColorsListener(this)));
        buttons.addView(button(context, R.id.colormode_reset, R.string.viewer_color_mode_reset, new c_2(U0)));
        buttons.addView(button(context, R.id.colormode_cancel, android.R.string.cancel, new ButtonClickListener(this, 1)));
        buttons.addView(button(context, R.id.colormode_apply, R.string.viewer_color_mode_apply, new ButtonClickListener(this, 0)));
        root.addView(buttons);

        // A missing (-1) or out-of-range index selects nothing and leaves the stored custom
        // colours in place. A valid one replaces O0 and P0 with that preset's colours.
        int selected = prefs.getInt("pref_color_mode_selected_preset", -1);
        if (selected >= 0 && selected < Y0.size()) {
            U0.w(selected);
        }
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(R.string.viewer_color_mode).setView(root).create();
        dialog.setOnKeyListener(new ColorModeKeyListener(this));
        return dialog;
    }

    private static Button button(Context context, int id, int text, android.view.View.OnClickListener listener) {
        Button button = new Button(context);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    /** Keeps the colours in the selected preset and stores the presets. */
    public static void R0(CustomColorModeDialogFragment fragment) {
        // The colours are written back only when a preset is selected. addProperty replaces the
        // preset's old "bg" and "fg".
        if (fragment.U0.C >= 0 && fragment.U0.C < fragment.Y0.size()) {
            JsonObject preset = fragment.Y0.get(fragment.U0.C).getAsJsonObject();
            preset.addProperty("bg", fragment.P0);
            preset.addProperty("fg", fragment.O0);
        }
        // The whole array is stored each time, and apply writes it asynchronously.
        a1_2.d(fragment.requireContext()).edit().putString("pref_color_mode_presets", fragment.Y0.toString()).apply();
    }

    /** The default preset with these colours, or -1 for colours of the user's own. */
    public static int S0(CustomColorModeDialogFragment fragment, int bg, int fg) {
        // Compares against the defaults in c1, not against the edited presets in Y0. For example,
        // bg Color.BLACK with fg Color.WHITE returns 1, and no two default pairs are equal.
        for (int i = 0; i < c1.length; i++) {
            if (c1[i][0] == bg && c1[i][1] == fg) {
                return i;
            }
        }
        return -1;
    }
}
