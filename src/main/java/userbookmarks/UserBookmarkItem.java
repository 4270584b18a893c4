package userbookmarks;

import java.util.ArrayList;

/**
 * A bookmark the user set on a page, with the bookmarks nested under it.
 */
public final class UserBookmarkItem {

    public ArrayList<UserBookmarkItem> children;
}
