package app.loader;

import android.view.View;

import com.dradano.allfilesreader.activities.FavouritesActivity;

import app.files3.HomeFragment;

/**
 * An R8-merged Runnable run on the UI thread after a list load: shows the list when hasItems,
 * else the empty view; kind 5 for FavouritesActivity, 6 for HomeFragment.
 */
public final class PageCacheEntry implements Runnable {
    public final Object owner;
    public final boolean hasItems;
    public final int kind;

    public PageCacheEntry(Object owner, boolean hasItems, int kind) {
        this.owner = owner;
        this.hasItems = hasItems;
        this.kind = kind;
    }

    @Override
    public void run() {
        View list;
        View empty;
        if (kind == 5) {
            list = ((FavouritesActivity) owner).recyclerView;
            empty = ((FavouritesActivity) owner).noResultView;
        } else {
            list = ((HomeFragment) owner).recyclerView;
            empty = ((HomeFragment) owner).noResultsView;
        }
        list.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        empty.setVisibility(hasItems ? View.GONE : View.VISIBLE);
    }
}
