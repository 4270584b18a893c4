/*
 * Searches a page range of the document held by a PDFViewCtrl for a text pattern and groups the
 * matching highlights by page. The constructor captures the document, the right-to-left setting
 * and the search flags, and pre-builds one Highlights per page slot. doInBackground walks the
 * TextSearch results and adds each match to the slot of the current page. onPostExecute or
 * onCancelled then reports to listener with the same page range.
 */
package app.background;

import android.os.AsyncTask;

import com.soldebex.common.PDFNetException;
import com.soldebex.pdf.Highlights;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.TextSearch;
import com.soldebex.pdf.TextSearchResult;
import com.soldebex.pdf.utils.f_2;
import com.soldebex.pdf.utils.g2_2;

public final class HighlightSearchTask extends AsyncTask<Void, Void, Void> {

    public final int firstPage;
    public final int lastPage;
    public final Highlights[] highlights;
    public final String searchText;
    public final boolean rightToLeft;
    public final PDFDoc doc;
    public int searchFlags;
    public PageCacheEntry listener;

    public HighlightSearchTask(PDFViewCtrl ctrl, int firstPage, int lastPage, String searchText, boolean isMatchCase, boolean isWholeWord, boolean isRegEx) {
        this.firstPage = firstPage;
        this.lastPage = lastPage;
        this.searchText = searchText;
        this.rightToLeft = ctrl.getRightToLeftLanguage();
        this.doc = ctrl.getDoc();
        // Starts from base flags 48, then ORs in one bit per option: match case 2, whole word 4,
        // regex 1. For example, match case plus whole word gives 48|2|4 = 54.
        this.searchFlags = 48;
        if (isMatchCase) {
            this.searchFlags |= 2;
        }
        if (isWholeWord) {
            this.searchFlags |= 4;
        }
        if (isRegEx) {
            this.searchFlags |= 1;
        }
        // Allocates one slot per page in the inclusive range, so pages 3 to 7 give 5 slots; a
        // reversed or single-page range gets one slot. Every slot is filled here so the listener
        // never sees a null entry.
        if (lastPage > firstPage) {
            highlights = new Highlights[lastPage - firstPage + 1];
        } else {
            highlights = new Highlights[1];
        }
        for (int i = 0, n = highlights.length; i < n; ++i) {
            highlights[i] = new Highlights();
        }
    }

    @Override
    public Void doInBackground(Void... params) {
        PDFDoc doc = this.doc;
        TextSearch text_search = new TextSearch();
        if (rightToLeft) {
            TextSearch.SetRightToLeftLanguage(text_search.w, true);
        }

        boolean doc_lock_acquired = false;
        try {

            doc.Y();
            // The flag is set only after doc.Y() returns, so the finally block calls g2_2.b1 only
            // when that call succeeded.
            doc_lock_acquired = true;

            if (TextSearch.Begin(text_search.w, doc.w, searchText, searchFlags, firstPage, lastPage)) {

                int pageNumber = 0;

                while (!isCancelled()) {
                    TextSearchResult result = text_search.a();

                    // 2: match found, 1: end of a page, anything else ends the search
                    if (result.getCode() == 2) {
                        // pageNumber counts the page-end results seen so far, so it is the slot
                        // offset from firstPage. Matches that would fall past the last slot are
                        // ignored by the bounds check.
                        int highlightIndex = pageNumber;
                        if (highlightIndex >= 0 && highlightIndex < highlights.length) {
                            Highlights resultHighlights = result.getHighlights();
                            Highlights.Add(highlights[highlightIndex].w, resultHighlights.w);
                        }
                    } else if (result.getCode() == 1) {

                        pageNumber++;

                    } else {
                        break;
                    }
                }
            }

        } catch (PDFNetException e) {
            f_2.b();
            f_2.f(e);
        } finally {
            if (doc_lock_acquired) {
                g2_2.b1(doc);
            }

        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        if (listener != null) {
            listener.onHighlightsTaskFinished(highlights, firstPage, lastPage);
        }
    }

    @Override
    public void onCancelled() {
        if (listener != null) {
            listener.onHighlightsTaskCancelled(firstPage, lastPage);
        }
    }
}
