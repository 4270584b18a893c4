/*
 * Opens a PDFDoc from a Uri through a c_2 stream and passes it to the DocumentFragment held by
 * host. doInBackground returns null for a missing Uri or context, or for any failure.
 * onPostExecute stores the result on the fragment and reports error 1 when it is null or fails
 * checkPdfDoc. onCancelled closes a document that was opened but never delivered.
 */
package app.background;

import android.content.Context;
import android.net.Uri;

import com.soldebex.filters.c_2;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.utils.e0_2;
import com.soldebex.pdf.utils.f_2;
import com.soldebex.pdf.utils.g2_2;

import app.bookmark.FragmentHolder;
import app.bookmark.DocumentFragment;

public final class PdfOpenTask extends e0_2<Uri, Void, PDFDoc> {

    public FragmentHolder host;

    public PdfOpenTask(Context context) {
        super(context);
    }

    @Override
    public PDFDoc doInBackground(Uri... params) {
        // If any of these is missing the task opens nothing and ends in the open-error path.
        if ((params.length < 1) || (params[0] == null) || (getContext() == null)) {
            return null;
        }

        Context ctx = getContext();
        Uri uri = params[0];
        c_2 filterStream = null;
        PDFDoc doc = null;
        try {
            // An IllegalArgumentException from these steps yields null without logging; other
            // exceptions go to f_2 before null is returned.
            filterStream = new c_2(ctx, uri);
            doc = new PDFDoc(filterStream);
            return doc;
        } catch (IllegalArgumentException e) {
            // pass
        } catch (Exception e) {
            f_2.b();
            f_2.f(e);
        } finally {
            // the opened document keeps reading from the filter, so it is only closed on failure
            if (doc == null) {
                g2_2.i(filterStream);
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(PDFDoc pdfDoc) {
        super.onPostExecute(pdfDoc);
        if (host != null) {
            DocumentFragment lostFragment = host.fragment;
            lostFragment.pdfDoc = pdfDoc;
            if (pdfDoc == null) {
                lostFragment.handleOpenError(1);
            } else {
                try {
                    lostFragment.checkPdfDoc();
                } catch (Exception ex) {
                    // something went wrong
                    lostFragment.pdfDoc = null;
                    lostFragment.handleOpenError(1);
                    f_2.b();
                    f_2.g(ex, "checkPdfDoc");
                }
            }
        }
    }

    @Override
    public void onCancelled(PDFDoc pdfDoc) {
        super.onCancelled(pdfDoc);
        if (pdfDoc != null) {
            try {
                pdfDoc.close();
            } catch (Exception e) {
                f_2.f(e);
            }
        }
    }
}
