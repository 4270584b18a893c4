/*
 * Runs the long-press on a pinned cell. It switches the pinned adapter into delete mode, swaps the
 * lower grid for the trash area, relabels the pinned section and starts an ItemTouchHelper drag on
 * that cell. The dragIndex it records is what later lets finishDrag remove the entry if the entry
 * is released over the trash.
 */
package menueditor;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.soldebex.pdf.tools.R;

import app.files3.TaskWorker;

/**
 * Long-press action on a pinned item. It puts the dialog into delete mode and starts a drag.
 * host.target must be a MenuCreatorDialogFragment and host.payload an ItemTouchHelper.
 */
public final class DeleteItemRunnable implements Runnable {

    public final TaskWorker host;
    public final int position;

    public DeleteItemRunnable(TaskWorker host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public final void run() {
        // Custom entries are shown as header rows, and they cannot be dragged to delete.
        if (((MenuCreatorDialogFragment) host.target).pinnedAdapter.items.get(position).isCustom()) {
            return;
        }

        // The holder is null when the position has no laid-out view, and then nothing changes.
        RecyclerView.ViewHolder vh = (RecyclerView.ViewHolder) ((MenuCreatorDialogFragment) host.target).pinnedContainer.findViewHolderForAdapterPosition(position);
        if (vh != null) {
            ((MenuCreatorDialogFragment) host.target).pinnedAdapter.deleteMode = true;
            ((MenuCreatorDialogFragment) host.target).pinnedAdapter.removeHeaders();
            ((MenuCreatorDialogFragment) host.target).allContainer.setVisibility(View.GONE);
            ((MenuCreatorDialogFragment) host.target).trashArea.setVisibility(View.VISIBLE);
            ((MenuCreatorDialogFragment) host.target).pinnedLabel.setText(R.string.menu_editor_delete_title);
            ((ItemTouchHelper) host.payload).startDrag(vh);
            ((MenuCreatorDialogFragment) host.target).dragIndex = position;
        }
    }
}
