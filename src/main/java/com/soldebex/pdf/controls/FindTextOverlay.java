package com.soldebex.pdf.controls;

import android.widget.TextView;

import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import com.soldebex.pdf.FindOverlay;
import com.soldebex.pdf.Highlights;
import com.soldebex.pdf.PDFViewCtrl;

import app.background.HighlightSearchTask;
import app.background.PageCacheEntry;

/**
 * The text search over the view: a HighlightSearchTask marks every match of the document, and
 * PDFViewCtrl.findText turns to the next page holding one, whose matches are then selected.
 */
public class FindTextOverlay implements FindOverlay, PageCacheEntry {
    public final PDFViewCtrl pdfViewCtrl;
    public final TextView statusView;
    public String query;
    public Highlights[] highlights;
    public int firstPage;
    public int matchCount;
    public HighlightSearchTask task;

    public FindTextOverlay(PDFViewCtrl pdfViewCtrl, TextView statusView) {
        this.pdfViewCtrl = pdfViewCtrl;
        this.statusView = statusView;
        pdfViewCtrl.setTextSearchListener(this);
    }

    /** A new search: its matches are counted over the whole document, and the first is shown. */
    public void search(String text) {
        query = text;
        highlights = null;
        matchCount = 0;
        if (task != null) {
            task.cancel(true);
        }
        task = new HighlightSearchTask(pdfViewCtrl, 1, pdfViewCtrl.getPageCount(), text, false, false, false);
        task.listener = this;
        task.execute();
        pdfViewCtrl.findText(text, false, false, false, pdfViewCtrl.getCurrentPage());
    }

    /** Turns to the next page holding a match (after the last one, back to the first). */
    public void findNext() {
        if (query != null) {
            pdfViewCtrl.findText(query, false, false, false, pdfViewCtrl.getCurrentPage() + 1);
        }
    }

    @Override
    public void onSearchStarted() {
    }

    @Override
    public void onSearchFinished(int result) {
        if (result == FOUND) {
            selectPageMatches();
        } else if (result == NOT_FOUND) {
            statusView.setText(R.string.viewer_search_none);
        }
    }

    @Override
    public void onHighlightsTaskFinished(Highlights[] highlights, int firstPage, int lastPage) {
        this.highlights = highlights;
        this.firstPage = firstPage;
        matchCount = 0;
        for (Highlights page : highlights) {
            matchCount += page.getCount();
        }
        if (matchCount > 0) {
            statusView.setText(statusView.getResources().getString(R.string.viewer_search_matches, matchCount));
            selectPageMatches();
        } else {
            statusView.setText(R.string.viewer_search_none);
        }
    }

    @Override
    public void onHighlightsTaskCancelled(int firstPage, int lastPage) {
    }

    private void selectPageMatches() {
        int slot = pdfViewCtrl.getCurrentPage() - firstPage;
        if (highlights != null && slot >= 0 && slot < highlights.length) {
            pdfViewCtrl.selectHighlights(highlights[slot]);
        }
    }
}
