package app.bookmark;

/**
 * What BookmarkLoadTask hands the user bookmarks it loaded to: the bookmarks fragment.
 */
public final class BookmarkLoadListener {
    public final BookmarksFragment fragment;

    public BookmarkLoadListener(BookmarksFragment fragment) {
        this.fragment = fragment;
    }
}
