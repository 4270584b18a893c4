package app.bookmark;

/**
 * A page of the reflow view that shows an overlay (a DocumentFragment).
 */
public interface PageListener {
    /** New pages (PaperGenerateTask) to put into the document after the current page. */
    void onPagesGenerated(com.soldebex.pdf.Page[] pages);
}
