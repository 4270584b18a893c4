package app.bookmark;

/**
 * What BookmarkCollectTask hands the outline's entries to: the list's adapter.
 */
public final class BookmarkOwner {
    public final BookmarkAdapter adapter;

    public BookmarkOwner(BookmarkAdapter adapter) {
        this.adapter = adapter;
    }
}
