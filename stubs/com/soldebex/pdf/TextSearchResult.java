// Stands in for the PDF SDK's native engine: one answer of a text search (see TextSearch).
package com.soldebex.pdf;

public class TextSearchResult {
    /** 2 a match, 1 the end of a page, 0 the end of the search. */
    final int code;
    final int page;
    final Highlights highlights;

    TextSearchResult(int code, int page, Highlights highlights) {
        this.code = code;
        this.page = page;
        this.highlights = highlights;
    }

    public int getCode() {
        return code;
    }

    public int getPageNum() {
        return page;
    }

    public Highlights getHighlights() {
        return highlights;
    }
}
