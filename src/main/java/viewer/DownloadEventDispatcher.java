package viewer;

import com.soldebex.pdf.DownloadState;

/** Told of a document download's events. */
public interface DownloadEventDispatcher {
    void onDownloadEvent(DownloadState state, int page, String message);
}
