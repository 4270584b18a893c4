/*
 * Shows countItems in a text field inside an alert dialog. On OK, the typed text is written into
 * the shared style's F, copied back to countItems, and the view model is told that the group under
 * key changed. The onCreateDialog method and the OK handler use annotStyle, viewModel and key as
 * they stand, so all three must be set before Q0 shows the dialog.
 */
package preset.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.soldebex.pdf.model.c_2;
import com.soldebex.pdf.tools.R;

import preset.component.PresetViewModel;
import viewer.ToolManagerProvider;

/** Edits the items a count measurement preset counts (its style's F); OK keeps them in the preset. */
public class CountMeasurementPresetDialog extends DialogFragment {
    public String key;
    public c_2 annotStyle;
    public String countItems;
    public ToolManagerProvider toolManagerProvider;
    public PresetViewModel viewModel;

    public final void P0(int style, int theme) {
        setStyle(style, theme);
    }

    public final void Q0(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText items = new EditText(requireContext());
        items.setText(countItems);
        return new AlertDialog.Builder(requireContext()).setTitle(R.string.preset_count_items).setView(items)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    // F is written before update(key) runs, so the style already holds the new
                    // items when the view model is called. Cancel leaves both the style and
                    // countItems unchanged.
                    annotStyle.F = items.getText().toString();
                    countItems = annotStyle.F;
                    viewModel.update(key);
                })
                .setNegativeButton(android.R.string.cancel, null).create();
    }
}
