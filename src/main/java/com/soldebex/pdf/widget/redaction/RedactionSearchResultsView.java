/*
 * Runs a text search over the PDF view's document and lists each match as a row, with a box-shaped
 * quad list kept per match for redaction. findText resets all state before it searches: results,
 * quads, F and the selected rows. setMatchCase and setWholeWord rerun the search with the last
 * pattern, so the list always follows the current options. A row tap records its position in F and
 * passes that row's result to the search listener, and getSelections pairs each selected row's
 * page with the quads stored in E.
 */
package com.soldebex.pdf.widget.redaction;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.TextSearch;
import com.soldebex.pdf.TextSearchResult;

import java.util.ArrayList;
import java.util.HashMap;

import app.bookmark.SearchResultsAdapter;
import app.bookmark.SearchResultsListener;
import app.redaction.results.RedactionResultsAdapter;
import app.redaction.results.RedactionResultsListener;

/**
 * The results of a redaction search in the view's document (A), with the quads of each (E); F is the
 * row tapped last. getSelections gives the selected results as (page, quads).
 */
public class RedactionSearchResultsView extends RecyclerView {
    /**
     * findText rewrites its results list and pattern, and the constructor installs it as this
     * view's adapter.
     */
    public SearchResultsAdapter A = new RedactionResultsAdapter();
    /**
     * This is filled in step with A.results, so every listed result has an entry here for
     * getSelections to look up.
     */
    public final HashMap<TextSearchResult, ArrayList<Double>> E = new HashMap<>();
    /**
     * A value of -1 means no row has been tapped since the last search.
     */
    public int F = -1;
    private PDFViewCtrl pdfViewCtrl;
    private SearchResultsListener searchResultsListener;
    private RedactionResultsListener redactionResultsListener;
    private boolean matchCase;
    private boolean wholeWord;
    private String pattern = "";

    public RedactionSearchResultsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(A);
        // The bounds check keeps an out-of-range position from reaching results.get.
        A.onRowClicked = position -> {
            F = position;
            if (searchResultsListener != null && position >= 0 && position < A.results.size()) {
                searchResultsListener.onSearchResultSelected(A.results.get(position));
            }
        };
    }

    public void setPdfViewCtrl(PDFViewCtrl pdfViewCtrl) {
        this.pdfViewCtrl = pdfViewCtrl;
    }

    public void setSearchResultsListener(SearchResultsListener listener) {
        this.searchResultsListener = listener;
    }

    public void setRedactionSearchResultsListener(RedactionResultsListener listener) {
        this.redactionResultsListener = listener;
    }

    public void setMatchCase(boolean matchCase) {
        this.matchCase = matchCase;
        // This reruns the last search so the list matches the new option; before any pattern is
        // set, it only clears the list.
        findText(pattern);
    }

    public void setWholeWord(boolean wholeWord) {
        this.wholeWord = wholeWord;
        findText(pattern);
    }

    /** Searches the whole document for pattern; an empty pattern clears the results. */
    public void findText(String pattern) {
        // A null pattern is stored as empty, so the isEmpty check below never sees null.
        this.pattern = pattern == null ? "" : pattern;
        // Selected rows are cleared along with the results, so positions from the old list never
        // index into the new one.
        A.results.clear();
        E.clear();
        F = -1;
        if (A instanceof RedactionResultsAdapter) {
            ((RedactionResultsAdapter) A).selectedPositions.clear();
        }
        A.pattern = this.pattern;
        // When there is no pattern, view or document, the list stays empty and the listener is
        // told the search was cleared.
        if (this.pattern.isEmpty() || pdfViewCtrl == null || pdfViewCtrl.getDoc() == null) {
            A.notifyDataSetChanged();
            if (searchResultsListener != null) {
                searchResultsListener.onSearchCleared();
            }
            return;
        }
        TextSearch search = new TextSearch();
        // The flags are ORed together: both options give CASE_SENSITIVE | WHOLE_WORD, and neither
        // gives 0.
        int mode = (matchCase ? TextSearch.CASE_SENSITIVE : 0) | (wholeWord ? TextSearch.WHOLE_WORD : 0);
        if (TextSearch.Begin(search.w, pdfViewCtrl.getDoc().w, this.pattern, mode, 1, Integer.MAX_VALUE)) {
            // Results are read until one has code 0, and only results with code 2 are kept.
            for (TextSearchResult result = search.a(); result.getCode() != 0; result = search.a()) {
                if (result.getCode() != 2) {
                    continue;
                }
                double[] quads = result.getHighlights().getCurrentQuads();
                // A match with fewer than 8 numbers lacks one full quad of four x,y points, so it
                // is skipped.
                if (quads.length < 8) {
                    continue;
                }
                // One box around each quad of the match.
                ArrayList<Double> quad = new ArrayList<>();
                // Each group of 8 numbers is one quad, and numbers short of a full 8 at the end
                // are ignored. For example, points (10,5),(30,6),(30,20),(10,19) give left 10,
                // bottom 5, right 30 and top 20. These are stored as 10,5,30,5,30,20,10,20.
                for (int q = 0; q + 8 <= quads.length; q += 8) {
                    double left = Double.MAX_VALUE, bottom = Double.MAX_VALUE, right = -Double.MAX_VALUE, top = -Double.MAX_VALUE;
                    for (int i = q; i < q + 8; i += 2) {
                        left = Math.min(left, quads[i]);
                        right = Math.max(right, quads[i]);
                        bottom = Math.min(bottom, quads[i + 1]);
                        top = Math.max(top, quads[i + 1]);
                    }
                    quad.addAll(java.util.Arrays.asList(left, bottom, right, bottom, right, top, left, top));
                }
                // The result and its quads are stored together, so E has an entry for every row.
                A.results.add(result);
                E.put(result, quad);
                if (redactionResultsListener != null) {
                    redactionResultsListener.onRedactionResult(result);
                }
            }
        }
        // The adapter is notified even when Begin fails, so the cleared list is still shown.
        A.notifyDataSetChanged();
    }

    /** The selected results, each as its page and quads. */
    public ArrayList<Pair<Integer, ArrayList<Double>>> getSelections() {
        ArrayList<Pair<Integer, ArrayList<Double>>> selections = new ArrayList<>();
        if (A instanceof RedactionResultsAdapter) {
            // A TreeSet yields the selected rows in row order, each only once.
            for (int position : new java.util.TreeSet<>(((RedactionResultsAdapter) A).selectedPositions)) {
                TextSearchResult result = A.results.get(position);
                selections.add(new Pair<>(result.getPageNum(), E.get(result)));
            }
        }
        return selections;
    }
}
