package touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemTouchHelper callback that moves grid items in any direction and tells the adapter of each
 * move and of the drop. Drags start from the code (startDrag) unless dragEnabled is set, which
 * also starts one on a long press. Swiping removes only when swipeEnabled.
 */
public final class ItemDragCallback extends ItemTouchHelper.Callback {

    public final ItemDragAdapter adapter;
    public final boolean swipeEnabled;
    public boolean dragEnabled;
    private int dragFrom = -1;
    private int dragTo = -1;

    public ItemDragCallback(ItemDragAdapter adapter, boolean swipeEnabled) {
        this.adapter = adapter;
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return dragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, swipeEnabled ? ItemTouchHelper.START | ItemTouchHelper.END : 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (dragFrom == -1) {
            dragFrom = source.getAdapterPosition();
        }
        dragTo = target.getAdapterPosition();
        return adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemDismiss();
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        int position = viewHolder.getAdapterPosition();
        adapter.onItemDrop(dragFrom == -1 ? position : dragFrom, dragTo == -1 ? position : dragTo);
        dragFrom = -1;
        dragTo = -1;
    }
}
