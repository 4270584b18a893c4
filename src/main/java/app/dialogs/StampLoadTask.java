/*
 * Builds one bitmap per stamp appearance on a background thread, then gives the array to a new
 * StampBitmapAdapter on the recycler view and hides the progress bar. An appearance whose y field
 * is null is drawn by l_2.L from the background color, the image height and its w field. Any other
 * appearance is decoded from its image path when s_2.a reports that path present. Otherwise it is
 * first passed to l_2.M and then read with s_2.b. The views are held through weak references, so
 * the task does not keep them alive once the screen is gone.
 */
package app.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.StampBitmapAdapter;

import com.soldebex.pdf.model.s_2;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.utils.e0_2;
import com.soldebex.pdf.utils.l_2;
import com.soldebex.pdf.widget.recyclerview.SimpleRecyclerView;

import java.lang.ref.WeakReference;

public final class StampLoadTask extends e0_2 {
    public final WeakReference recyclerRef;
    public final WeakReference progressRef;
    public final int backgroundColor;
    public final int imageHeight;
    public final com.soldebex.pdf.model.t_2[] appearances;

    @Override
    public final Object doInBackground(Object[] objects) {
        // Used as a 0/1 flag so that publishProgress, and with it the progress bar, fires at most
        // once per run, on the first appearance that must go through l_2.M.
        int publishedProgress = 0;
        Bitmap[] bitmaps = new Bitmap[this.appearances.length];

        // Cancelling ends the loop early, and the slots not yet reached stay null in the returned
        // array.
        for(int i = 0; i < bitmaps.length && !this.isCancelled(); ++i) {
            if (this.appearances[i].y == null) {
                bitmaps[i] = l_2.L(this.backgroundColor, this.imageHeight, this.getContext(), this.appearances[i].w);
            } else {
                String imagePath = this.appearances[i].a(this.getContext());
                if (s_2.a(this.getContext(), imagePath)) {
                    Context context = this.getContext();
                    Bitmap bitmap;
                    // cached stamp images are read under the cache class lock
                    synchronized (s_2.class) {
                        // With no context the slot is set to null, not decoded.
                        if (context == null) {
                            bitmap = null;
                        } else {
                            bitmap = BitmapFactory.decodeFile(s_2.c(context, imagePath));
                        }
                    }
                    bitmaps[i] = bitmap;
                } else {
                    if (publishedProgress == 0) {
                        this.publishProgress(new Void[0]);
                        publishedProgress = 1;
                    }

                    l_2.M(this.getContext(), this.appearances[i], this.imageHeight);
                    // The path is checked again after l_2.M; if it is still reported absent, this
                    // slot stays null.
                    if (s_2.a(this.getContext(), imagePath)) {
                        bitmaps[i] = s_2.b(this.getContext(), imagePath);
                    }
                }
            }
        }

        return bitmaps;
    }

    @Override
    public final void onPostExecute(Object result) {
        Bitmap[] bitmaps = (Bitmap[]) result;
        super.onPostExecute(bitmaps);
        RecyclerView recyclerView = (RecyclerView) this.recyclerRef.get();
        // The adapter is replaced only while the recycler view is still reachable and a result
        // exists.
        if (recyclerView != null && bitmaps != null) {
            recyclerView.setAdapter(new StampBitmapAdapter(bitmaps));
        }

        ProgressBar progressBar = (ProgressBar)this.progressRef.get();
        if (progressBar != null) {
            // 8 is View.GONE, which hides the bar and frees its layout space.
            progressBar.setVisibility(8);
        }

    }

    @Override
    public final void onProgressUpdate(Object[] progress) {
        Void[] progressUpdate = (Void[]) progress;
        super.onProgressUpdate(progressUpdate);
        ProgressBar progressBar = (ProgressBar) this.progressRef.get();
        if (progressBar != null) {
            // 0 is View.VISIBLE; this runs on the UI thread after the single publishProgress call.
            progressBar.setVisibility(0);
        }

    }

    public StampLoadTask(Context context, SimpleRecyclerView recyclerView, ProgressBar progressBar, com.soldebex.pdf.model.t_2[] appearances, int backgroundColor) {
        super(context);
        this.recyclerRef = new WeakReference(recyclerView);
        this.progressRef = new WeakReference(progressBar);
        this.appearances = appearances;
        this.backgroundColor = backgroundColor;
        // The pixel height is read once here and used for every bitmap in the run.
        this.imageHeight = context.getResources().getDimensionPixelSize(R.dimen.stamp_image_height);
    }
}
