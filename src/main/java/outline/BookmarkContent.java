package outline;

import com.soldebex.pdf.Bookmark;
import com.soldebex.pdf.PDFDoc;

/**
 * The content of an outline node: a bookmark of the document (both null for the placeholder of
 * children not loaded yet).
 */
public final class BookmarkContent {

    public final PDFDoc doc;
    public final Bookmark bookmark;

    public BookmarkContent(PDFDoc doc, Bookmark bookmark) {
        this.doc = doc;
        this.bookmark = bookmark;
    }
}
