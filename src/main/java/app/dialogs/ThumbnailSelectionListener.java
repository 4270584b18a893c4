package app.dialogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.ItemClickHelper;

/**
 * R8 merged roles, by kind. Kind 2: a list item click, a standard stamp picked in
 * StampPickerFragment (target), whose text goes to the fragment's picker listener. Kind 0: told when
 * a colour mode is chosen in CustomColorModeDialogFragment; target is the view mode picker (a
 * TileCache) that opened the dialog.
 */
public final class ThumbnailSelectionListener implements ItemClickHelper.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ThumbnailSelectionListener(Object target) {
        this(0, target);
    }

    public ThumbnailSelectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position, long id) {
        // Only kind 2 is a list's click; kind 0's target is read by the colour mode's apply button.
        if (kind != 2) {
            return;
        }
        StampPickerFragment fragment = (StampPickerFragment) target;
        if (fragment.pickerHelper != null) {
            fragment.pickerHelper.onRubberStampSelected(fragment.stampAppearances[position].w);
        }
    }
}
