package viewer;

import com.soldebex.pdf.DownloadState;
import com.soldebex.pdf.p_2;

/** Told of a document's load events: the state, the page it concerns and a message. */
public interface DocumentLoadCallback extends p_2 {
    void onDocumentLoadEvent(DownloadState state, int page, String message);
}
