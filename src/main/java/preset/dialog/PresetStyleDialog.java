/*
 * Builds the style dialog from the style string in the arguments. On OK, it stores the edited
 * style as the first style of one preset and then calls viewModel.update(key). The preset is the
 * entry at the "index" argument when that is zero or more, and otherwise the group's selected
 * entry. When the view model, the group or that entry is missing, OK changes nothing.
 */
package preset.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Pair;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.soldebex.pdf.model.c_2;
import com.soldebex.pdf.tools.R;

import java.util.HashMap;

import app.bookmark.AnnotFragment;

import preset.component.PresetViewModel;
import preset.model.PresetEntry;
import preset.model.PresetGroup;

/**
 * Edits a preset's style (given as the "annotStyle" string) in the style dialog: its thickness and
 * opacity. OK puts it in the preset ("index", else the selected one) of the group under key.
 */
public class PresetStyleDialog extends AnnotFragment {
    public HashMap<Integer, Object> annotStyleProperties;
    public PresetViewModel viewModel;
    public String key;

    public final void G0(Bundle args) {
        setArguments(args);
    }

    public final void Q0(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setAnnotStyle(c_2.b0(requireArguments().getString("annotStyle")));
        return new AlertDialog.Builder(requireContext()).setTitle(R.string.preset_style).setView(createStyleView())
                .setPositiveButton(android.R.string.ok, (d, w) -> save(getCurrentStyle())).create();
    }

    public void save(c_2 style) {
        PresetGroup group = viewModel == null ? null : viewModel.groups.get(key);
        if (group == null) {
            return;
        }
        // The value is -1 when no index was passed. For example, 2 edits entry 2, while -1 falls
        // back to the group's selected entry.
        int index = requireArguments().getInt("index", -1);
        Pair selected = group.getSelected();
        PresetEntry entry = index >= 0 ? (PresetEntry) group.getEntry(index) : selected == null ? null : (PresetEntry) selected.first;
        if (entry != null) {
            // Only slot 0 is replaced, in place. Any later styles of the entry stay as they were.
            entry.styles.set(0, style);
            viewModel.update(key);
        }
    }
}
