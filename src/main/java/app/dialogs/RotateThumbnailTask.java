/*
 * Turns the raw pixels of a rendered page into the two preview drawables of a RotateDialogFragment
 * off the main thread, then puts them on the dialog's views. doInBackground builds an ARGB_8888
 * bitmap, gets the plain and 90°-turned versions from RotateDialogFragment.rotateBitmaps and wraps
 * each as a BitmapDrawable. onPostExecute shows them only if the task was not cancelled and a
 * result exists.
 */
package app.dialogs;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import app.print.PrintUtils;
import com.soldebex.pdf.utils.g2_2;

public final class RotateThumbnailTask extends AsyncTask<Void, Void, Pair<BitmapDrawable, BitmapDrawable>> {

    public final RotateDialogFragment dialog;
    public final ViewGroup.LayoutParams layoutParams;
    public final int width;
    public final int height;
    public final int[] pixels;

    public RotateThumbnailTask(RotateDialogFragment dialog, ViewGroup.LayoutParams layoutParams, int id, int[] pixData, int thumbnailWidth, int thumbnailHeight)
    {
        this.dialog = dialog;
        this.layoutParams = layoutParams;

        this.pixels = pixData;
        this.width = thumbnailWidth;
        this.height = thumbnailHeight;
    }

    @Override
    public final Pair<BitmapDrawable, BitmapDrawable> doInBackground(Void... params) {
        int thumbnailWidth = width;
        int thumbnailHeight = height;
        RotateDialogFragment lDialog = dialog;
        try {
            // A null or empty pixel array gives a null result, so the progress bar stays up and no
            // preview is shown.
            if (pixels != null && pixels.length > 0) {
                // The bitmap from t0_2.a.c is used when one is returned; otherwise a new bitmap of
                // the same size is created.
                Bitmap bitmap = com.soldebex.pdf.utils.t0_2.a.c(thumbnailWidth, thumbnailHeight, Bitmap.Config.ARGB_8888);
                if (bitmap == null) {
                    bitmap = Bitmap.createBitmap(thumbnailWidth, thumbnailHeight, Bitmap.Config.ARGB_8888);
                }
                // The stride equals the width, so the array is read as height rows of width pixels
                // each.
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

                Pair<Bitmap, Bitmap> rotatedBitmaps = RotateDialogFragment.rotateBitmaps(lDialog, layoutParams, bitmap);
                if (rotatedBitmaps != null)
                {
                    return new Pair<>(new BitmapDrawable(lDialog.R().getResources(), rotatedBitmaps.first), new BitmapDrawable(lDialog.R().getResources(), rotatedBitmaps.second));
                }
            }
        } catch (Exception e) {
            // Any exception is logged and, like an out-of-memory error, ends in a null result.
            PrintUtils.logException(e);

        } catch (OutOfMemoryError e) {
            g2_2.M0(lDialog.R(), lDialog.pdfViewCtrl);
        }
        return null;
    }

    @Override
    public final void onPostExecute(Pair<BitmapDrawable, BitmapDrawable> result) {
        if (!isCancelled() && result != null) {
            dialog.thumbnailVert.setImageDrawable(result.second);
            dialog.thumbnail.setImageDrawable(result.first);

            dialog.thumbnailParent.setVisibility(View.VISIBLE);
            dialog.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCancelled(Pair<BitmapDrawable, BitmapDrawable> result) {
    }
}
