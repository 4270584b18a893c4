/*
 * Adds per-item click and long-click handling to a RecyclerView without involving its adapter.
 * attachToRecyclerView registers a child attach listener, which puts view listeners on each child
 * as it attaches and takes them off when it detaches. The two callback fields are read at click
 * time, so they can be set or replaced after attaching. A click on a child whose holder has no
 * adapter position, such as a row being removed, is ignored.
 */
package app.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives the items of a list click and long-click listeners (by adapter position) once it is attached
 * to the list.
 */
public class ItemClickHelper {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View view, int position, long id);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView recyclerView, View view, int position, long id);
    }

    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;

    public void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(v -> {
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                    // The position is read from the holder at click time rather than captured at
                    // attach time, because a recycled view is rebound to other positions.
                    if (onItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(recyclerView, v, holder.getAdapterPosition(), holder.getItemId());
                    }
                });
                view.setOnLongClickListener(v -> {
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                    // Returns false, leaving the long press unconsumed, when no listener is set or
                    // the position is gone; otherwise the listener's own answer.
                    return onItemLongClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION
                            && onItemLongClickListener.onItemLongClick(recyclerView, v, holder.getAdapterPosition(), holder.getItemId());
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.setOnClickListener(null);
                view.setOnLongClickListener(null);
            }
        });
    }
}
