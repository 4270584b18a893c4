package outline;

import userbookmarks.UserBookmarkItem;

/**
 * The content of an outline node that shows a user bookmark.
 */
public final class UserBookmarkContent {

    public final UserBookmarkItem item;

    public UserBookmarkContent(UserBookmarkItem item) {
        this.item = item;
    }
}
