package app.bookmark;

import java.util.Comparator;

/**
 * Orders a bookmark list; kind 2 orders the entries by their page.
 */
public final class AdapterComparator implements Comparator<Object> {
    public final BookmarkAdapter adapter;
    public final int kind;

    public AdapterComparator(BookmarkAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(((DestinationEntry) first).page, ((DestinationEntry) second).page);
    }
}
