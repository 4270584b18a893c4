/*
 * Holds the views of one favourite row and forwards taps on the row's parent view to the listener
 * of the owning FileAdapter. The constructor finds the parent, icon and file-name views by id and
 * registers itself as the parent's click listener. FileAdapter later writes the file name into
 * fileNameView. The listener is read from the adapter when a tap happens, so it can be set or
 * replaced after rows already exist.
 */
package app.filelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.u_2;

public final class FavoriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{

    public final FileAdapter adapter;
    public final TextView fileNameView;
    public final View parentView;

    public FavoriteViewHolder(FileAdapter adapter, View itemView)
    {
        super(itemView);

        this.adapter = adapter;

        parentView = itemView.findViewById(com.ppt.viewer.pptx.reader.slides.presentation.free.R.id.view_parent);
        ImageView iconView = itemView.findViewById(com.ppt.viewer.pptx.reader.slides.presentation.free.R.id.iv_file);
        fileNameView = itemView.findViewById(com.ppt.viewer.pptx.reader.slides.presentation.free.R.id.tv_filename);

        parentView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v)
    {
        // Clicks from any view other than the row's parent are ignored, and nothing is reported
        // while the adapter has no listener.
        if (v.getId() == com.ppt.viewer.pptx.reader.slides.presentation.free.R.id.view_parent)
        {
            u_2 listener = adapter.listener;
            if (listener != null)
            {
                // getAdapterPosition is passed as it comes, so the value can be -1 when the row is
                // no longer bound to a position.
                listener.k(getAdapterPosition());
            }
        }
    }
}
