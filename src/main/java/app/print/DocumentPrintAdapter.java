/*
 * Feeds a PDFDoc to the Android print framework. onLayout reports the page count under the given
 * name, and onWrite saves the whole document to the print destination between doc.Y() and
 * unlockRead.
 */
package app.print;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import com.soldebex.pdf.PDFDoc;

import java.io.FileOutputStream;

/** Prints a document: its layout is its pages; what it writes is the document's PDF. */
public final class DocumentPrintAdapter extends PrintDocumentAdapter {
    public final PDFDoc doc;
    public final String name;

    public DocumentPrintAdapter(PDFDoc doc, String name) {
        this.doc = doc;
        this.name = name;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        // The final true marks the layout as changed, so the framework goes on to ask for a write.
        callback.onLayoutFinished(new PrintDocumentInfo.Builder(name).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(doc.B()).build(), true);
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        try {
            doc.Y();
            // unlockRead sits in finally, so it runs even when save throws. If Y itself throws,
            // the outer catch reports the failure without unlocking.
            try {
                doc.save(new FileOutputStream(destination.getFileDescriptor()));
            } finally {
                doc.unlockRead();
            }
        } catch (Exception e) {
            callback.onWriteFailed(e.getMessage());
            return;
        }
        // The requested page ranges are not read: the full document is written and ALL_PAGES is
        // reported. Cancellation is checked only after the write.
        if (cancellationSignal.isCanceled()) {
            callback.onWriteCancelled();
        } else {
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        }
    }
}
