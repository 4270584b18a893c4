package app.adapters;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows stamp images, one a row; an image may be null, and its row is then
 * empty. A row is checked (activated) while selected is true for its position.
 */
public class StampBitmapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<WeakReference<Bitmap>> bitmapRefs = new ArrayList<>();
    public selection.SelectionHelper selection;
    /** Keeps the given images alive as long as the adapter is. */
    private final List<Bitmap> kept;

    public StampBitmapAdapter(Bitmap[] bitmaps) {
        kept = java.util.Arrays.asList(bitmaps);
        for (Bitmap bitmap : bitmaps) {
            bitmapRefs.add(new WeakReference<>(bitmap));
        }
    }

    public Bitmap getBitmap(int position) {
        return bitmapRefs.get(position).get();
    }

    /** An item was inserted at position. */
    public final void l(int position) {
        notifyItemInserted(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        int height = parent.getResources().getDimensionPixelSize(com.soldebex.pdf.tools.R.dimen.stamp_image_height);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height * 3 / 2));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setPadding(height / 5, height / 5, height / 5, height / 5);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(getBitmap(position));
        holder.itemView.setActivated(selection != null && selection.isItemChecked(position));
        holder.itemView.setBackgroundColor(holder.itemView.isActivated() ? 0x552196F3 : 0);
    }

    @Override
    public int getItemCount() {
        return bitmapRefs.size();
    }
}
