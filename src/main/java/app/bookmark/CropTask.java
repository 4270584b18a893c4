/*
 * Applies the per-page crop rectangles held by a CropFragment to its PDFDoc in the background,
 * then updates the viewer on the main thread. onPreExecute records a start time, doInBackground
 * runs cropPages between doc.X() and doc.V() and stores V()'s result in cropChanged, and
 * onPostExecute uses that flag to decide whether to raise the pages-cropped event before finishing
 * the crop. Progress is published every hundred pages and shown only after 500 ms. Crop state is
 * reset on completion and on cancellation.
 */
package app.bookmark;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

import app.core.Pair;
import app.util.CommonHelpers;

import com.soldebex.common.PDFNetException;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.Page;
import com.soldebex.pdf.Rect;
import com.soldebex.pdf.tools.ToolManager;
import com.soldebex.pdf.utils.e0_2;
import com.soldebex.pdf.utils.f_2;
import com.soldebex.pdf.utils.g2_2;
import com.soldebex.sdf.Obj;

@SuppressLint("StaticFieldLeak")
public final class CropTask extends e0_2<Void, Integer, Boolean> {

    public final PDFDoc doc;

    public final CropFragment viewer;

    public long startTime;

    public boolean cropChanged;

    public CropTask(CropFragment frag, androidx.fragment.app.FragmentActivity activity, PDFDoc doc) {
        super(activity);
        this.viewer = frag;
        this.doc = doc;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // Milliseconds from the monotonic nanoTime clock, compared against in onProgressUpdate.
        startTime = System.nanoTime() / 1000000L;
    }

    public final void cropPages() {
        // Page numbers start at 1 and index cropRects directly, so the array needs a slot for each
        // page number up to the page count, with slot 0 unused.
        int pageNum = 1;

        for (com.soldebex.pdf.q0_2 itr = this.doc.D(); itr.hasNext(); ++pageNum) {
            Page page = itr.next();

            Pair<Rect, Rect> pageRects = this.viewer.cropRects[pageNum];

            if (pageRects != null && pageRects.first != null) {
                try {
                    // Apply the change if at least one edge is different.
                    if (pageRects.first.A() - pageRects.second.A() > 0.1
                            || pageRects.second.B() - pageRects.first.B() > 0.1
                            || pageRects.first.D() - pageRects.second.D() > 0.1
                            || pageRects.second.G() - pageRects.first.G() > 0.1) {
                        // Write the change to the actual document.
                        Rect rect = pageRects.first;
                        // Each edge test is one-sided with a 0.1 tolerance: first.A() 10.2 against
                        // second.A() 10.0 gives 0.2 and counts as changed, while 9.8 against 10.0
                        // gives -0.2 and does not. Only the rectangle in first is written.
                        Page.SetBox(page.a, 5, rect.w);
                    } else {
                        // Remove the user crop entry since nothing has changed.
                        Obj obj = page.i();
                        if (obj.c("TRN_UserCrop") != null) {
                            obj.b("TRN_UserCrop");
                        }
                    }
                } catch (PDFNetException ex) {
                    // A failure on one page is logged and the loop continues with the next page.
                    CommonHelpers.logPdfNetException(ex);
                }
            }

            // Fires at pages 99, 199, 299 and so on, so a document with fewer than 99 pages
            // publishes no progress and never shows the progress view.
            if (pageNum % 100 == 99) {
                publishProgress(pageNum);
            }
        }
    }

    @Override
    public final Boolean doInBackground(Void... params) {

        if (this.viewer.viewCtrl != null && this.doc != null) {
            boolean docInit = false;
            boolean committedDoc = false;
            try {
                // docInit records that X() returned, so the finally block calls g2_2.a1 only after
                // a successful X(); both branches make the same call whether or not V() completed.
                this.doc.X();
                docInit = true;
                this.cropPages();
                this.cropChanged = this.doc.V();
                committedDoc = true;
                return true;
            } catch (PDFNetException ecmError) {
                // Failures in X(), in cropPages outside its per-page catch, or in V() are reported
                // under USER_CROP and the task returns false, so onPostExecute skips finishCrop.
                f_2.b().g(ecmError, "USER_CROP");
            } finally {
                if (committedDoc) {
                    g2_2.a1(this.doc);
                } else if (docInit) {
                    g2_2.a1(this.doc);
                }
            }

            return false;
        } else {
            return false;
        }
    }

    @Override
    public final void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        CropFragment.resetCropState(this.viewer);
        boolean viewerLocked = false;
        PDFViewCtrl pdfViewCtrl = this.viewer.viewCtrl;
        // o0 runs in the finally block only when j0 returned without throwing; an exception from
        // j0 or d2 is reported through f_2 and does not stop the rest of this method.
        try {
            pdfViewCtrl.j0();
            viewerLocked = true;
            pdfViewCtrl.d2();
        } catch (Exception ex) {
            f_2.b().f(ex);
        } finally {
            if (viewerLocked) {
                pdfViewCtrl.o0();
            }

        }

        // When the background work returned false, finishCrop is skipped and only the crop state
        // is reset.
        if (result) {
            if (this.cropChanged) {
                ToolManager toolManager = (ToolManager) this.viewer.viewCtrl.getToolManager();
                if (toolManager != null) {
                    toolManager.raisePagesCropped();
                }
            }

            this.viewer.finishCrop(false, false);
        }

        CropFragment.resetCropState(this.viewer);
    }

    @Override
    public final void onProgressUpdate(Integer... params) {
        super.onProgressUpdate(params);
        if (this.getContext() != null) {
            long nowTime = System.nanoTime() / 1000000L;
            // With a start at 0 ms, page 99 reached at 300 ms shows nothing, while page 199 at 700
            // ms clears busy, makes the dialog non-cancelable and shows the progress view.
            if (nowTime - this.startTime > 500L) {
                this.viewer.busy = false;
                Dialog dialog = this.viewer.dialog;
                if (dialog != null) {
                    dialog.setCancelable(false);
                }

                this.viewer.progressView.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public final void onCancelled(Boolean result) {
        super.onCancelled(result);
        // Only resets the crop state; the viewer calls, pages-cropped event and finishCrop in
        // onPostExecute are not done here.
        CropFragment.resetCropState(this.viewer);
    }
}
