/*
 * Retitles the MenuItem held as the BackgroundTask's second operand, using the add label for mode
 * 0 and the remove label for any other mode; BackgroundTask mode 0 posts it to the UI thread.
 */
package app.files3;

import android.view.MenuItem;

public final class FavouriteMenuTask implements Runnable {
    public final BackgroundTask menuItem;
    public final int mode;

    @Override
    public final void run() {
        int mode = this.mode;
        BackgroundTask bgTask = menuItem;
        switch (mode) {
            case 0:
                ((MenuItem) bgTask.second).setTitle("Add to Favourites");
                break;
            default:
                ((MenuItem) bgTask.second).setTitle("Remove from Favourites");
                break;
        }
    }

    public FavouriteMenuTask(BackgroundTask menuItem, int mode) {
        this.mode = mode;
        this.menuItem = menuItem;
    }
}
