/*
 * Holds one recent-file row with two tap targets: the row's parent view and a settings icon. A
 * parent tap forwards the adapter position to the listener's k method, as the other holders do. A
 * settings tap reads a HomeFragment and a FileAdapter from the listener's y and x fields and
 * builds a popup menu anchored on the icon. It starts a BackgroundTask with the menu and the
 * chosen RecentFile, inflates the menu resource, and sets a TaskWorker as the item click handler
 * before showing the menu.
 */
package app.filelist;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.u_2;
import com.dradano.allfilesreader.persistent.RecentFile;

import app.background2.BackgroundTask;
import app.files3.HomeFragment;
import app.files3.TaskWorker;


import android.view.Menu;

public final class RecentFileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{

    public final FileAdapter adapter;
    public final TextView fileNameView;
    public final View parentView;
    public final ImageView settingsView;

    public RecentFileViewHolder(FileAdapter adapter, View itemView)
    {
        super(itemView);

        this.adapter = adapter;

        parentView = itemView.findViewById(com.ppt.viewer.pptx.reader.slides.presentation.free.R.id.view_parent);
        ImageView iconView = itemView.findViewById(com.ppt.viewer.pptx.reader.slides.presentation.free.R.id.iv_file);
        fileNameView = itemView.findViewById(com.ppt.viewer.pptx.reader.slides.presentation.free.R.id.tv_filename);
        settingsView = itemView.findViewById(com.ppt.viewer.pptx.reader.slides.presentation.free.R.id.iv_settings);

        // Both views share this holder as their listener, and onClick tells them apart by view id.
        parentView.setOnClickListener(this);
        settingsView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == com.ppt.viewer.pptx.reader.slides.presentation.free.R.id.iv_settings)
        {
            u_2 listener = adapter.listener;
            if (listener != null)
            {
                int position = getAdapterPosition();
                ImageView anchor = settingsView;
                // A position of -1 means the row is not bound to a position; it is rejected here
                // because the position is used below as a list index.
                if (anchor != null && position != -1)
                {
                    // Shows the popup menu for the recent file at this position
                    HomeFragment fragment = (HomeFragment) listener.y;
                    // The item comes from the list of the adapter stored in the listener's x
                    // field, not from this holder's adapter, so the two must hold the same list
                    // for the menu to match the tapped row.
                    RecentFile recentFile = (RecentFile) ((FileAdapter) listener.x).items.get(position);
                    PopupMenu popupMenu = new PopupMenu(fragment.P(), anchor);
                    Menu menu = popupMenu.getMenu();
                    // The task gets the menu before the inflate below, and AsyncTask.execute runs
                    // it on a background thread, so it can run before or after the inflate.
                    AsyncTask.execute(new BackgroundTask(fragment, recentFile, menu, 23));
                    popupMenu.getMenuInflater()
                            .inflate(com.ppt.viewer.pptx.reader.slides.presentation.free.R.menu.popup_menu, menu);
                    popupMenu.setOnMenuItemClickListener(new TaskWorker(fragment, 0, recentFile));
                    popupMenu.show();
                }
            }
        }
        else if (id == com.ppt.viewer.pptx.reader.slides.presentation.free.R.id.view_parent)
        {
            u_2 listener = adapter.listener;
            if (listener != null)
            {
                listener.k(getAdapterPosition());
            }
        }
    }
}
