package menueditor;

import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.BaseDialogFragment;

/**
 * A dialog with a list of menu entries whose toolbar can reset the menu (ResetClickListener).
 */
public class ResetFragment extends BaseDialogFragment {

    public RecyclerView menuList;
    public MenuAdapterBase menuAdapter;
    public MenuCreatorViewModel viewModel;
}
