package app.bookmark;

import com.soldebex.pdf.TextSearchResult;

/**
 * Hears a search results list: a result tapped, the search cleared.
 */
public interface SearchResultsListener {
    void onSearchResultSelected(TextSearchResult result);

    void onSearchCleared();
}
