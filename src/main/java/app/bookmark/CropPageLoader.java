/*
 * Draws one page of the crop dialog's document in the background and shows the bitmap in that
 * dialog's crop view; CropFragment starts it for its current page and cancels it when destroyed.
 */
package app.bookmark;

import android.graphics.Bitmap;

import com.soldebex.pdf.PDFDraw;
import com.soldebex.pdf.utils.e0_2;
import com.soldebex.pdf.utils.f_2;

/** Draws the crop dialog's page in the background and shows it in the dialog's crop view. */
public final class CropPageLoader extends e0_2<Void, Void, Bitmap> {
    public final CropFragment owner;
    public final int pageNum;

    public CropPageLoader(CropFragment owner, int pageNum) {
        super(owner.getContext());
        this.owner = owner;
        this.pageNum = pageNum;
    }

    @Override
    public Bitmap doInBackground(Void... params) {
        try {
            PDFDraw draw = new PDFDraw();
            // A low resolution is enough for the small preview.
            PDFDraw.SetDPI(draw.z, 48);
            return draw.m(owner.viewCtrl.getDoc().A(pageNum));
        } catch (Exception e) {
            f_2.f(e);
            return null;
        }
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        if (bitmap != null && owner.cropView != null) {
            owner.cropView.setImageBitmap(bitmap);
        }
    }

    public void cancel() {
        // Passes true, which may interrupt a draw that is still running.
        cancel(true);
    }

    public boolean isDone() {
        return getStatus() == Status.FINISHED;
    }
}
