package app.bookmark;

import com.soldebex.pdf.Bookmark;

/**
 * A place in the document that an outline item or a user bookmark leads to: its title, its page
 * and, where the destination gives them, left and top on the page (-1 when not known).
 */
public final class DestinationEntry {
    /** The outline item, or null for a user bookmark kept in the preferences. */
    public final Bookmark bookmark;
    public final String title;
    public final int page;
    public double left = -1;
    public double top = -1;

    public DestinationEntry(Bookmark bookmark, int page) {
        this.bookmark = bookmark;
        this.title = bookmark.d();
        this.page = page;
    }

    public DestinationEntry(String title, int page) {
        this.bookmark = null;
        this.title = title;
        this.page = page;
    }
}
