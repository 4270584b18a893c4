/*
 * Adapter used for both grids of the menu creator dialog. It adds drag-and-drop plumbing to
 * MenuAdapterBase: button cells are tagged with their position, drops are forwarded to the
 * fragment, and the pinned list is published.
 */
package menueditor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DraggableAdapter extends MenuAdapterBase {

    public View.OnDragListener dragListener;
    public DragCallback dragCallback;

    @Override
    public final void onItemDrop(int fromPosition, int toPosition) {
        // Ends delete mode and publishes pinnedItems instead of menuItems. Unlike the base
        // version, it never sets orderChanged.
        deleteMode = false;
        removeHeaders();

        if (dragCallback != null) {
            ((MenuCreatorDialogFragment) dragCallback).finishDrag();
        }

        if (viewModel != null) {
            viewModel.pinnedItems.setValue(items);
        }
    }

    @Override
    public final boolean onItemMove(int fromPosition, int toPosition) {
        boolean result = super.onItemMove(fromPosition, toPosition);
        // Keeps dragIndex on the dragged entry while a delete drag is active. Moving the entry
        // from 3 to 5 sets dragIndex to 5, so finishDrag removes the entry now at 5.
        if (result && dragCallback != null && ((MenuCreatorDialogFragment) dragCallback).dragIndex != MenuCreatorDialogFragment.DEFAULT_INDEX) {
            ((MenuCreatorDialogFragment) dragCallback).dragIndex = toPosition;
        }
        return result;
    }

    @Override
    public final void p(RecyclerView.ViewHolder holder, int position) {
        super.p(holder, position);
        int type = holder.getItemViewType();
        if (type == 0) {
            ContentViewHolder contentVH = (ContentViewHolder) holder;
            // onDrag reads this tag as the insertion index when something is dropped on this cell.
            contentVH.rootLayout.setTag(position);
            contentVH.rootLayout.setOnDragListener(dragListener);
        }
    }
}
