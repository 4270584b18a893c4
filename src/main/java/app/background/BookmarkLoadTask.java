/*
 * Loads the bookmark list for one document from one of two sources chosen by fileBased, and hands
 * it to a bookmarks fragment's adapter. doInBackground fills the bookmarks list. When fileBased is
 * set it tries p0_2.L first, otherwise p0_2.D, and it falls back to the other when the first
 * yields nothing. onPostExecute then moves that list into owner's adapter; owner must be set
 * before then or the result is dropped.
 */
package app.background;

import android.content.Context;
import android.content.SharedPreferences;

import com.soldebex.pdf.Bookmark;
import com.soldebex.pdf.utils.e0_2;
import com.soldebex.pdf.utils.g2_2;
import com.soldebex.pdf.utils.p0_2;

import java.util.ArrayList;
import java.util.Collections;

import app.bookmark.AdapterComparator;
import app.bookmark.BookmarkAdapter;
import app.bookmark.BookmarkLoadListener;
import app.bookmark.BookmarksFragment;

public final class BookmarkLoadTask extends e0_2<Void, Void, Void> {

    public final ArrayList bookmarks;
    public final Bookmark parent;
    public final String docId;
    public final boolean fileBased;
    public final String name;
    public BookmarkLoadListener owner;
    /**
     * Set only when fileBased is off and the fallback to p0_2.L found bookmarks, the same case in
     * which the stored preference entry is removed; it is passed to the fragment as
     * bookmarksChanged.
     */
    public boolean changed;

    public BookmarkLoadTask(Context ctx, String docId, Bookmark parent, boolean fileBased, String name) {
        super(ctx);
        this.parent = parent;
        this.docId = docId;
        this.fileBased = fileBased;
        this.name = name;
        this.bookmarks = new ArrayList<>();
    }

    @Override
    public Void doInBackground(Void... params) {
        if (fileBased) {
            // attempt to read from shared pref
            bookmarks.addAll(p0_2.L(getContext(), docId, name));

            if (bookmarks.isEmpty()) {
                // attempt to read directly from doc
                bookmarks.addAll(p0_2.D(parent, name));
            }
        } else {
            bookmarks.addAll(p0_2.D(parent, name));
            if (bookmarks.isEmpty()) {
                // attempt to read from shared pref
                bookmarks.addAll(p0_2.L(getContext(), docId, name));
                if (!bookmarks.isEmpty()) {
                    // drop the copy kept in shared preferences
                    changed = true;
                    Context context = getContext();
                    if (context != null) {
                        SharedPreferences.Editor editor = context.getSharedPreferences("com_soldebex_pdfnet_pdfviewctrl_controls_prefs_file",
                                0).edit();
                        editor.remove("user_bookmarks_key" + docId);
                        editor.apply();
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        if (owner != null) {
            BookmarksFragment fragment = owner.fragment;
            fragment.bookmarksChanged = changed;
            // Clearing before addAll replaces what the adapter already held rather than appending
            // to it. The sort uses AdapterComparator with argument 2, and only when the host has
            // sortEnabled set.
            fragment.adapter.items.clear();
            BookmarkAdapter adapter = fragment.adapter;
            adapter.items.addAll(bookmarks);
            if (adapter.host.sortEnabled) {
                Collections.sort(adapter.items, new AdapterComparator(adapter, 2));
            }
            g2_2.P0(fragment.adapter);
        }
    }
}
