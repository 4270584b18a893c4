/*
 * Wraps a row view for RecyclerView. imageView is not set here, so it stays null until assigned.
 */
package thumbnails;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row showing a thumbnail.
 */
public class ThumbnailHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ThumbnailHolder(View itemView) {
        super(itemView);
    }
}
