package lists;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.BaseDialogFragment;

/** A list whose entries are reordered by dragging: a long press on an entry starts its drag with touchHelper. */
public class ItemListFragment extends BaseDialogFragment {
    public RecyclerView listView;
    public ItemTouchHelper touchHelper;
}
