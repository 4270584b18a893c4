/*
 * Tests the start and the home screen through the real activities. The splash hands over to
 * NavDrawerActivity holding HomeFragment, and the recent list shows recentFileDao rows newest
 * first. Tapping a row opens it and moves it to the top, the row popup toggles a favourite, shows
 * a coming-soon toast for share and deletes. The file-manager tile imports a picked content Uri.
 * The fields home and list are set by openHome and read by rowName. Rows are inserted on a worker
 * before openHome, so the list loads them on its first query.
 */
package com.dradano.allfilesreader;

import static com.dradano.allfilesreader.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dradano.allfilesreader.activities.NavDrawerActivity;
import com.dradano.allfilesreader.activities.SplashActivity;
import com.dradano.allfilesreader.persistent.RecentFile;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import com.soldebex.pdf.controls.DocumentActivity;
import app.files3.HomeFragment;
import java.io.File;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start and the home screen's jobs, through the real activities as a user drives them. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @After
    public void closeDb() throws Exception {
        resetDb();
    }

    /**
     * Set by openHome in each test; JUnit builds a fresh instance per test, so these never carry
     * over between tests.
     */
    private NavDrawerActivity home;
    private RecyclerView list;

    private void openHome() {
        home = Robolectric.buildActivity(NavDrawerActivity.class).setup().get();
        list = home.findViewById(R.id.recycler_view);
    }

    /**
     * a.pptx is inserted first, so b.ppt is the newer row and appears at position 0.
     */
    private void insertTwo() throws Exception {
        onWorker(() -> {
            db().recentFileDao().insert(new RecentFile("/sdcard/a.pptx", "a.pptx", true));
            db().recentFileDao().insert(new RecentFile("/sdcard/b.ppt", "b.ppt", true));
            return null;
        });
    }

    private String rowName(int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_filename)).getText().toString();
    }

    @Test
    public void launchPassesTheSplashIntoHomeWithItsDrawerAndAnEmptyRecentList() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Four seconds of looper time let the splash timer fire and start the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NavDrawerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Home is built from the intent that the splash itself started, so it sees exactly what
        // the splash passed on.
        home = Robolectric.buildActivity(NavDrawerActivity.class, next).setup().get();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof HomeFragment);
        // The drawer holds three items, the same three that DrawerAndViewTest clicks.
        assertEquals(3, home.navigationView.getMenu().size());
        // With an empty database the empty-state view must become visible once the list's load
        // finishes.
        waitUntil(() -> home.findViewById(R.id.tv_no_result_found).getVisibility() == View.VISIBLE);
    }

    @Test
    public void recentListShowsTheRowsNewestFirst() throws Exception {
        insertTwo();
        openHome();
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("b.ppt", rowName(0));
        assertEquals("a.pptx", rowName(1));
        // Once rows exist, the empty-state view is GONE rather than merely hidden.
        assertEquals(View.GONE, home.findViewById(R.id.tv_no_result_found).getVisibility());
    }

    @Test
    public void tappingARecentFileOpensItAndMovesItToTheTop() throws Exception {
        insertTwo();
        grantStorage();
        openHome();
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Position 1 holds the older row, a.pptx, so moving it to the top is observable.
        row(list, 1).findViewById(R.id.view_parent).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(DocumentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(Uri.fromFile(new File("/sdcard/a.pptx")), open.getData());
        // The move is checked through ids rather than list order. A row inserted anew gets a later
        // id than b's, for example a and b at 1 and 2 becoming 3 and 2, so a.id greater than b.id
        // shows the move has landed.
        waitUntil(() -> {
            try {
                return onWorker(() -> { // the move deletes the row, then inserts it anew
                    RecentFile a = db().recentFileDao().findByPath("/sdcard/a.pptx");
                    return a != null && a.id > db().recentFileDao().findByPath("/sdcard/b.ppt").id;
                });
            } catch (Exception e) {
                // onWorker declares a checked Exception, which the predicate passed to waitUntil
                // cannot throw, so it is rethrown as an AssertionError.
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void popupMenuTogglesTheFavouriteDeletesAndSharesNothingYet() throws Exception {
        insertTwo();
        openHome();
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Row 0 is b.ppt, the newer insert.
        row(list, 0).findViewById(R.id.iv_settings).performClick();
        ListView menu = popupList();
        waitUntil(() -> "Add to Favourites".contentEquals(popupItem(menu, R.id.menu_add_to_fav).getTitle()));
        clickPopupItem(menu, R.id.menu_add_to_fav);
        waitUntil(() -> "Remove from Favourites".contentEquals(popupItem(menu, R.id.menu_add_to_fav).getTitle()));
        // The favourite row is looked up by the id of b's recent row, so this checks the link
        // between the two tables.
        Integer id = onWorker(() -> db().recentFileDao().findByPath("/sdcard/b.ppt").id);
        assertNotNull(onWorker(() -> db().favouriteDao().findByRecentId(id)));

        row(list, 0).findViewById(R.id.iv_settings).performClick();
        ListView again = popupList();
        waitUntil(() -> "Remove from Favourites".contentEquals(popupItem(again, R.id.menu_add_to_fav).getTitle()));
        // The title is awaited again first, so the second popup has loaded b's state before share
        // is clicked; share only shows the coming_soon text.
        clickPopupItem(again, R.id.menu_share);
        assertEquals(home.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());

        row(list, 0).findViewById(R.id.iv_settings).performClick();
        clickPopupItem(popupList(), R.id.menu_delete);
        // Delete removes b.ppt from the list, leaving a.pptx alone at position 0, and from the
        // database as well.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("a.pptx", rowName(0));
        assertNull(onWorker(() -> db().recentFileDao().findByPath("/sdcard/b.ppt")));
    }

    /** A picked document's provider, as a file manager would hand it over. */
    public static class PickedDocuments extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query, whatever its arguments, answers one row with the single column
         * _display_name, which is OpenableColumns.DISPLAY_NAME, so the app can name the picked
         * document.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_display_name"});
            cursor.addRow(new Object[] {"deck.pptx"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "application/vnd.ms-powerpoint"; }
        /**
         * The write operations do nothing, because the import only reads the name and the type.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void fileManagerTileImportsThePickedUriAndOpensIt() throws Exception {
        Robolectric.setupContentProvider(PickedDocuments.class, "picked");
        openHome();
        home.findViewById(R.id.view_file_manager).performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picker is asked for several types through EXTRA_MIME_TYPES, and its eighth entry
        // must be the app's mime_type_6 string.
        assertEquals(home.getString(R.string.mime_type_6), pick.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)[7]);
        Uri picked = Uri.parse("content://picked/document/7");
        // Delivers the result as a file manager would after the user chose the document.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        waitUntil(() -> {
            Intent open = shadowOf(home).peekNextStartedActivity();
            return open != null && picked.equals(open.getData());
        });
        // The row is stored under the Uri's full string as its path, named from the provider, and
        // with isFile false because it is a content Uri and not a file.
        RecentFile stored = onWorker(() -> db().recentFileDao().findByPath(picked.toString()));
        assertEquals("deck.pptx", stored.name);
        assertFalse(stored.isFile);
        // The imported document is then the only row of the recent list.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aCancelledPickDoesNothingAndAPickWithoutDataSaysSo() throws Exception {
        openHome();
        home.findViewById(R.id.view_file_manager).performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        // A cancelled pick comes with null data; the looper is idled so that any delayed reaction
        // would show, and none must.
        shadowOf(home).receiveResult(pick, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());

        home.findViewById(R.id.view_file_manager).performClick();
        // An OK result whose intent carries no Uri must produce the filename_not_resolved_from_uri
        // toast instead of a start.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        assertEquals(home.getString(R.string.filename_not_resolved_from_uri), ShadowToast.getTextOfLatestToast());
    }
}
