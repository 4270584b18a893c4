package app.dialogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.ItemClickHelper;

/**
 * A list item click, by kind: kind 2 is a standard stamp picked in StampPickerFragment (target), whose
 * text goes to the fragment's picker listener.
 */
public final class ThumbnailSelectionListener implements ItemClickHelper.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ThumbnailSelectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position, long id) {
        StampPickerFragment fragment = (StampPickerFragment) target;
        if (fragment.pickerHelper != null) {
            fragment.pickerHelper.onRubberStampSelected(fragment.stampAppearances[position].w);
        }
    }
}
