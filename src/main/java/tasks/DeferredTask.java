package tasks;

import androidx.recyclerview.widget.RecyclerView;

import com.soldebex.pdf.utils.ComponentDelegate;

import lists.ItemListFragment;

/**
 * Runnable whose action is chosen by kind. Kind 11: a long press on an entry of an
 * ItemListFragment's list (host.target) starts dragging it.
 */
public final class DeferredTask implements Runnable {
    public final int position;
    public final int kind;
    public final ComponentDelegate host;

    public DeferredTask(int position, int kind, ComponentDelegate host) {
        this.position = position;
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void run() {
        ItemListFragment fragment = (ItemListFragment) host.target;
        RecyclerView.ViewHolder holder = fragment.listView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            fragment.touchHelper.startDrag(holder);
        }
    }
}
