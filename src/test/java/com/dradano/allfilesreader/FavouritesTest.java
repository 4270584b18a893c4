/*
 * Tests that files marked favourite from the home screen's row popup appear on FavouritesActivity,
 * with the most recently marked first, and that tapping one opens it in DocumentActivity. Rows are
 * inserted into recentFileDao on a worker thread before any screen is built. The home list is then
 * awaited, and markFavourite toggles rows through the popup. It waits on the menu title before and
 * after each click, so each database write has landed before the next step.
 */
package com.dradano.allfilesreader;

import static com.dradano.allfilesreader.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dradano.allfilesreader.activities.FavouritesActivity;
import com.dradano.allfilesreader.activities.NavDrawerActivity;
import com.dradano.allfilesreader.persistent.RecentFile;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import com.soldebex.pdf.controls.DocumentActivity;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import viewer.ViewerConfig;

/** Files marked favourite from the home screen's popup menu show on the favourites screen. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @After
    public void closeDb() throws Exception {
        resetDb();
    }

    /**
     * The first wait proves that the row's favourite state has loaded, since the title reads Add
     * only once that is known. The second wait proves that the toggle has been stored, so a later
     * screen sees it.
     */
    private void markFavourite(NavDrawerActivity home, RecyclerView list, int position) {
        row(list, position).findViewById(R.id.iv_settings).performClick();
        android.widget.ListView menu = popupList();
        waitUntil(() -> "Add to Favourites".contentEquals(popupItem(menu, R.id.menu_add_to_fav).getTitle()));
        clickPopupItem(menu, R.id.menu_add_to_fav);
        waitUntil(() -> "Remove from Favourites".contentEquals(popupItem(menu, R.id.menu_add_to_fav).getTitle()));
    }

    @Test
    public void twoFavouritesShowNewestFirstAndTheFirstOpensWithTheCachePath() throws Exception {
        // onWorker runs the inserts away from the main thread and hands back the lambda's value,
        // which here is null.
        onWorker(() -> {
            db().recentFileDao().insert(new RecentFile("/sdcard/a.pptx", "a.pptx", true));
            db().recentFileDao().insert(new RecentFile("/sdcard/b.ppt", "b.ppt", true));
            db().recentFileDao().insert(new RecentFile("/sdcard/c.pptx", "c.pptx", true));
            return null;
        });
        NavDrawerActivity home = Robolectric.buildActivity(NavDrawerActivity.class).setup().get();
        RecyclerView recent = home.findViewById(R.id.recycler_view);
        // The list puts the newest insert first, so c.pptx sits at 0, b.ppt at 1 and a.pptx at 2;
        // that is why positions 2 and 1 are marked below.
        waitUntil(() -> recent.getAdapter() != null && recent.getAdapter().getItemCount() == 3);
        markFavourite(home, recent, 2); // a.pptx
        markFavourite(home, recent, 1); // b.ppt, marked last

        // Storage access is granted before the favourites screen is built, as in the other tests
        // that open a file from a list.
        grantStorage();
        FavouritesActivity favourites = Robolectric.buildActivity(FavouritesActivity.class).setup().get();
        RecyclerView list = favourites.findViewById(R.id.recycler_view);
        // c.pptx was never marked, so the count is 2. b.ppt leads because it was marked after
        // a.pptx.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("b.ppt", ((TextView) row(list, 0).findViewById(R.id.tv_filename)).getText().toString());
        assertEquals("a.pptx", ((TextView) row(list, 1).findViewById(R.id.tv_filename)).getText().toString());

        row(list, 0).findViewById(R.id.view_parent).performClick();
        // The open is awaited with peek, which leaves the intent in place, because the start
        // happens only after asynchronous work; getNextStartedActivity then takes it.
        waitUntil(() -> shadowOf(favourites).peekNextStartedActivity() != null);
        Intent open = shadowOf(favourites).getNextStartedActivity();
        assertEquals(DocumentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(Uri.fromFile(new File("/sdcard/b.ppt")), open.getData());
        ViewerConfig config = (ViewerConfig) open.getSerializableExtra(DocumentActivity.EXTRA_CONFIG);
        // The viewer configuration travels as a serializable extra, and its cachePath must be the
        // favourites activity's own cache directory.
        assertEquals(favourites.getCacheDir().getAbsolutePath(), config.cachePath);
    }

    @Test
    public void withNoFavouritesTheEmptyViewShows() {
        FavouritesActivity favourites = Robolectric.buildActivity(FavouritesActivity.class).setup().get();
        // No rows were inserted, so the empty-state view is what must become visible.
        waitUntil(() -> favourites.findViewById(R.id.tv_no_result_found).getVisibility() == View.VISIBLE);
    }
}
