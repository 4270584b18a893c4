/*
 * Ends a print write. Every outcome first closes the output descriptor. Cancel and failure also
 * delete the partial output and release the RenderGate held in callbacks.y. Success leaves the
 * gate in place and reports the output name to the listener of the PrintRequest reached through
 * that gate.
 */
package app.print;

import android.content.ContentResolver;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.provider.DocumentsContract;

import com.google.android.gms.internal.measurement.j3_2;
import com.soldebex.pdf.model.g_2;
import com.soldebex.pdf.utils.f_2;
import com.soldebex.pdf.utils.g2_2;
import com.soldebex.pdf.utils.o0_2;

import app.util2.RenderGate;

import java.io.File;
import java.io.IOException;

import app.bookmark.PrintRequest;

// Closes the output descriptor, deletes the output on cancel or failure and notifies the listener.
public final class PrintWriteCallback extends PrintDocumentAdapter.WriteResultCallback {
    public final ParcelFileDescriptor descriptor;
    public final j3_2 callbacks;
    public final String outputName;
    public final g_2 document;
    public final File file;

    public PrintWriteCallback(j3_2 callbacks, File file, g_2 document, ParcelFileDescriptor descriptor, String outputName) {
        this.callbacks = callbacks;
        this.file = file;
        this.document = document;
        this.descriptor = descriptor;
        this.outputName = outputName;
    }

    /**
     * A null descriptor is skipped, and an IOException from close is logged through f_2.f instead
     * of thrown, so the callers still go on to delete or notify.
     */
    public void closeDescriptor() {
        if (this.descriptor != null) {
            try {
                this.descriptor.close();
            } catch (IOException e) {
                f_2 logger = f_2.b();
                logger.getClass();
                f_2.f(e);
            }
        }
    }

    /**
     * A non-null file is deleted directly and the boolean result is ignored. Only when file is
     * null is the document used, so the document must then be non-null, its w must yield a
     * ContentResolver through g2_2.D, and its x is the Uri passed to
     * DocumentsContract.deleteDocument, whose exceptions are logged.
     */
    public void deleteOutput() {
        File outputFile;
        if ((outputFile = file) != null) {
            outputFile.delete();
        } else {
            g_2 document;
            ContentResolver resolver;
            if ((resolver = g2_2.D((document = this.document).w)) != null) {
                try {
                    DocumentsContract.deleteDocument(resolver, document.x);
                } catch (Exception e) {
                    PrintUtils.logException(e);
                }
            }
        }
    }

    @Override
    public void onWriteCancelled() {
        closeDescriptor();
        deleteOutput();
        super.onWriteCancelled();
        RenderGate gate;
        if ((gate = (RenderGate) callbacks.y) != null) {
            gate.release();
        }
    }

    @Override
    public void onWriteFailed(CharSequence error) {
        closeDescriptor();
        deleteOutput();
        super.onWriteFailed(error);
        RenderGate gate;
        if ((gate = (RenderGate) callbacks.y) != null) {
            if (error != null) {
                error.toString();
            }

            gate.release();
        }
    }

    @Override
    public void onWriteFinished(PageRange[] pages) {
        closeDescriptor();
        super.onWriteFinished(pages);
        RenderGate gate;
        if ((gate = (RenderGate) callbacks.y) != null) {
            PrintRequest request;
            // host is cast to o0_2, whose c field holds the pending request; when c is null the
            // write finishes without notifying anyone.
            if ((request = ((o0_2) gate.host).c) != null) {
                request.listener.onPrinted(request.document, outputName);
            }
        }
    }
}
