package app.background;

import com.soldebex.pdf.Highlights;

/**
 * What a HighlightSearchTask reports to: the matches of each page of its range, or that it was
 * cancelled.
 */
public interface PageCacheEntry {
    void onHighlightsTaskFinished(Highlights[] highlights, int firstPage, int lastPage);

    void onHighlightsTaskCancelled(int firstPage, int lastPage);
}
