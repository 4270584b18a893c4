package thumbnails;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.w1_2;

/**
 * A list row showing a thumbnail.
 */
public class ThumbnailHolder extends w1_2 {

    public ImageView imageView;

    public ThumbnailHolder(View itemView) {
        super(itemView);
    }
}
