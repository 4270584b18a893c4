package app.bookmark;

import com.soldebex.pdf.PDFDoc;

/** A document to print and who hears that its output was written (by its name). */
public final class PrintRequest {
    public interface Listener {
        void onPrinted(PDFDoc document, String outputName);
    }

    public final PDFDoc document;
    public final Listener listener;

    public PrintRequest(PDFDoc document, Listener listener) {
        this.document = document;
        this.listener = listener;
    }
}
