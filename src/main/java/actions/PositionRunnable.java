package actions;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.files3.TaskWorker;
import menueditor.ResetFragment;

/**
 * Runnable whose action is chosen by kind. Kind 10: a long press on an entry of a ResetFragment's
 * list (host.target) starts dragging it with the host's ItemTouchHelper (host.payload).
 */
public final class PositionRunnable implements Runnable {

    public final int position;
    public final int kind;
    public final TaskWorker host;

    public PositionRunnable(int position, int kind, TaskWorker host) {
        this.position = position;
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void run() {
        RecyclerView.ViewHolder holder = ((ResetFragment) host.target).menuList.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            ((ItemTouchHelper) host.payload).startDrag(holder);
        }
    }
}
