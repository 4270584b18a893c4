package app.bookmark;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.soldebex.pdf.DocumentConversion;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.tools.ToolManager;

import java.io.File;

/**
 * A document open in the viewer: its view, its tool manager, the local copy it is edited in
 * (cacheFile, and the size the file had when opened) and, for a document opened from a URI,
 * whether the edits still have to be written back (uriPending) or have been (uriSynced).
 */
public class DocumentFragment extends Fragment implements PageListener {

    public PDFViewCtrl pdfViewCtrl;
    public ToolManager toolManager;
    public DocumentConversion documentConversion;
    public View anchorView;
    public PageOverlay overlay;
    public File cacheFile;
    public long originalFileSize;
    public int documentPageCount;
    public String uriString;
    public boolean uriPending;
    public boolean uriSynced;
    public boolean savedToUri;
    public boolean edited;
    public int openError;
    public boolean saveFailed;

    /**
     * Where the document's exports are written: next to its local copy.
     */
    public File getExportDirectory() {
        return cacheFile != null ? cacheFile.getParentFile() : requireContext().getFilesDir();
    }

    public void goToPage(int page, boolean smoothScroll) {
        if (pdfViewCtrl != null) {
            pdfViewCtrl.turnToPage(0, page, smoothScroll);
        }
    }

    /**
     * The document was changed: it has to be saved (and written back to its URI).
     */
    public void onDocumentEdited() {
        edited = true;
        uriPending = uriString != null;
    }

    public void onPagesChanged() {
        onDocumentEdited();
    }

    public void onOpenError(int error) {
        openError = error;
    }

    /**
     * Writing back to the URI failed; the local copy keeps the edits.
     */
    public void handleSaveFailure() {
        saveFailed = true;
    }
}
