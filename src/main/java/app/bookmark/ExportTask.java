package app.bookmark;

import androidx.appcompat.widget.o4;

import com.soldebex.pdf.PDFDoc;

import java.io.File;
import java.util.concurrent.Callable;

/** Saves a copy of the tab's document (kind 0) to the export target, under the document's lock; gives the copy. */
public final class ExportTask implements Callable<File> {
    public final DocumentFragment fragment;
    public final o4 info;
    public final int kind;

    public ExportTask(DocumentFragment fragment, o4 info, int kind) {
        this.fragment = fragment;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public File call() throws Exception {
        PDFDoc doc = fragment.pdfViewCtrl.getDoc();
        File target = info.target();
        doc.Y();
        try {
            doc.d0(target.getPath(), 0);
        } finally {
            doc.unlockRead();
        }
        return target;
    }
}
