// Stands in for the PDF SDK's native engine: a document conversion (see Convert), run by the view that
// opens it.
package com.soldebex.pdf;

import com.soldebex.common.Engine;
import java.io.File;
import org.apache.pdfbox.Loader;

public class DocumentConversion {
    public final long w;

    public DocumentConversion(long handle) {
        w = handle;
    }

    static final class Job {
        final String path;
        final byte[] data;
        PDFDoc doc;

        Job(String path, byte[] data) {
            this.path = path;
            this.data = data;
        }

        /** Converts once; the document, or the failure. */
        synchronized PDFDoc run() throws Exception {
            if (doc == null) {
                doc = new PDFDoc(path == null ? Convert.open(data) : Convert.isSlides(path) ? Convert.slidesToPdf(path) : Loader.loadPDF(new File(path)), path);
            }
            return doc;
        }
    }

    static Job job(long handle) {
        return Engine.get(handle);
    }
}
