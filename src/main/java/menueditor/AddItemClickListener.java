/*
 * Popup-menu handler for an entry in the lower "all items" grid. Choosing add_to_list copies the
 * entry at the captured position onto the end of the pinned list through insertItem, because n is
 * the current pinned size; l(n) is only called when insertItem accepts the entry.
 */
package menueditor;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.soldebex.pdf.tools.R;

public final class AddItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final MenuCreatorDialogFragment fragment;
    public final int position;

    public AddItemClickListener(MenuCreatorDialogFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.add_to_list) {
            int n = fragment.pinnedAdapter.g();
            if (fragment.insertItem(position, n)) {
                fragment.pinnedAdapter.l(n);
            }
        }
        return true;
    }
}
