/*
 * Popup-menu handler for a pinned entry. Choosing remove_from_list deletes the entry at the
 * captured position, calls n on the pinned adapter and republishes the pinned list.
 */
package menueditor;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.soldebex.pdf.tools.R;

public final class RemoveItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final MenuCreatorDialogFragment fragment;
    public final int position;

    public RemoveItemClickListener(MenuCreatorDialogFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.remove_from_list) {
            // position was captured when the popup was built, so it must still index the same
            // entry; an index past the end throws.
            fragment.pinnedAdapter.items.remove(position);
            fragment.pinnedAdapter.n(position);
            if (fragment.pinnedAdapter.viewModel != null) {
                fragment.pinnedAdapter.viewModel.pinnedItems.setValue(fragment.pinnedAdapter.items);
            }
        }
        return true;
    }
}
