/*
 * Puts the same two listener objects on each child view as it attaches. Each listener looks up the
 * view's adapter position when it fires, so a moved item reports its current position. The
 * attachToRecyclerView method must run first, because both listeners read recyclerView. A long
 * click counts as consumed only when onItemLongClickListener is set and returns true.
 */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import itemclick.ItemClickListener;

/**
 * Gives every item view of a RecyclerView a click and a long-click listener that hand the item's
 * adapter position on to onItemClickListener and onItemLongClickListener.
 */
public final class ItemClickHelper implements RecyclerView.OnChildAttachStateChangeListener {

    public RecyclerView recyclerView;
    public ItemClickListener onItemClickListener;
    public ItemTouchListener onItemLongClickListener;

    private final View.OnClickListener clickListener = view -> {
        if (onItemClickListener != null) {
            onItemClickListener.showPopupMenu(recyclerView, view, recyclerView.getChildAdapterPosition(view));
        }
    };

    private final View.OnLongClickListener longClickListener = view ->
            onItemLongClickListener != null && onItemLongClickListener.onTouch(view, recyclerView.getChildAdapterPosition(view));

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        view.setOnClickListener(clickListener);
        view.setOnLongClickListener(longClickListener);
    }

    /**
     * Nothing needs undoing here: the listeners stay on the view and are set again on its next
     * attach.
     */
    @Override
    public void onChildViewDetachedFromWindow(View view) {
    }
}
