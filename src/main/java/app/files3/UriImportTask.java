/*
 * Records a document as the newest recent file; HomeFragment runs it off the UI thread. Mode 0
 * derives a display name for the fragment's pendingUri and stores it as a non-file entry; any
 * other mode stores pendingFile again. Both modes delete any existing entry with the same path
 * before inserting a new one, and re-create a favourite found on the old entry against the new
 * row's id.
 */
package app.files3;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.dradano.allfilesreader.persistent.AppDatabase;
import com.dradano.allfilesreader.persistent.Favourite;
import com.dradano.allfilesreader.persistent.RecentFile;

public final class UriImportTask implements Runnable {
    public final HomeFragment home;
    public final int mode;

    @Override
    public final void run() {
        HomeFragment homeFragment;
        switch (mode) {
            case 0:
                String name = null;
                homeFragment = home;
                Context context = homeFragment.P();
                Uri uri = homeFragment.pendingUri;
                try {
                    // For content URIs, the provider's _display_name column is preferred.
                    if (uri.getScheme().equals("content")) {
                        if (context != null) {
                            Cursor queryCursor = context.getContentResolver().query(uri, null, null, null, null);
                            if (queryCursor != null) {
                                try {
                                    // An empty cursor or a read error leaves name null, so the
                                    // path fallback below is used.
                                    if (queryCursor.moveToFirst()) {
                                        name = queryCursor.getString(queryCursor.getColumnIndex("_display_name"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    // Closed in finally so the cursor is released even when
                                    // reading fails.
                                    queryCursor.close();
                                }
                            }
                        }
                    }
                    if (name == null) {
                        name = uri.getPath();
                        // Keeps only the text after the last match of this character code; when
                        // there is no match, the whole path stays.
                        int cut = name.lastIndexOf(47);
                        if (cut != -1) {
                            name = name.substring(cut + 1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Without a name, nothing is written to the database.
                if (name != null) {
                    String uriString = homeFragment.pendingUri.toString();
                    RecentFile recentFile = new RecentFile(uriString, name, false);
                    // The lookup uses pendingUri's string, the same value stored as the new
                    // entry's path.
                    RecentFile recentFile1 = AppDatabase.getInstance(homeFragment.appContext.getApplicationContext()).recentFileDao().findByPath(homeFragment.pendingUri.toString());
                    Favourite favouriteFile = null;
                    if (recentFile1 != null) {
                        favouriteFile = AppDatabase.getInstance(homeFragment.appContext).favouriteDao().findByRecentId(recentFile1.id);
                        AppDatabase.getInstance(homeFragment.appContext.getApplicationContext()).recentFileDao().delete(recentFile1);
                    }
                    // The favourite is re-created by reading the inserted row back by path,
                    // because the new Favourite needs that row's id.
                    AppDatabase.getInstance(homeFragment.appContext.getApplicationContext()).recentFileDao().insert(recentFile);
                    if (favouriteFile != null) {
                        Integer recentId = AppDatabase.getInstance(homeFragment.appContext).recentFileDao().findByPath(uriString).id;
                        Favourite favouriteFileNew = new Favourite(recentId);
                        AppDatabase.getInstance(homeFragment.appContext).favouriteDao().insert(favouriteFileNew);
                    }
                    homeFragment.appContext.runOnUiThread(new androidx.activity.e_2(this, 25));
                    break;
                }
                break;
            default:
                homeFragment = home;
                Favourite favouriteFile = null;
                RecentFile recentFile = AppDatabase.getInstance(homeFragment.appContext).recentFileDao().findByPath(homeFragment.pendingFile.path);
                if (recentFile != null) {
                    // The favourite is looked up by pendingFile's own id, not by the id of the row
                    // found by path.
                    favouriteFile = AppDatabase.getInstance(homeFragment.appContext).favouriteDao().findByRecentId(homeFragment.pendingFile.id);
                    AppDatabase.getInstance(homeFragment.appContext).recentFileDao().delete(recentFile);
                }
                // Copies path, name and isFile into a new RecentFile instead of inserting
                // pendingFile itself.
                AppDatabase.getInstance(homeFragment.appContext).recentFileDao().insert(new RecentFile(homeFragment.pendingFile.path, homeFragment.pendingFile.name, homeFragment.pendingFile.isFile));
                if (favouriteFile != null) {
                    Integer recentId = AppDatabase.getInstance(homeFragment.appContext).recentFileDao().findByPath(homeFragment.pendingFile.path).id;
                    Favourite favouriteFileNew = new Favourite(recentId);
                    AppDatabase.getInstance(homeFragment.appContext).favouriteDao().insert(favouriteFileNew);
                }
                break;
        }
    }

    public UriImportTask(HomeFragment homeFragment, int mode) {
        this.mode = mode;
        this.home = homeFragment;
    }
}
