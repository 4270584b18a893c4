/*
 * Robolectric tests that drive the navigation drawer, the how-to screen and the activity that
 * takes a view request from another app, each through the real activity built with setup(). Each
 * test acts on the screen and then reads the shadow's next started intent to see which screen
 * would come next. The view helper stores the interstitial frequency before it builds the
 * activity. With a frequency of 1 the document opens during setup; with 5 it opens only after the
 * main looper has been advanced 1000 ms.
 */
package com.dradano.allfilesreader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import androidx.core.view.GravityCompat;
import com.dradano.allfilesreader.activities.FavouritesActivity;
import com.dradano.allfilesreader.activities.FilesActivity;
import com.dradano.allfilesreader.activities.HowToUseAppActivity;
import com.dradano.allfilesreader.activities.NavDrawerActivity;
import com.dradano.allfilesreader.activities.ViewFieActivity;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import com.soldebex.pdf.controls.DocumentActivity;
import app.util3.AdsHelper;
import java.io.File;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** The drawer's items, the how-to screen and a document another app asks to view. */
@RunWith(RobolectricTestRunner.class)
public class DrawerAndViewTest {

    @After
    public void closeDb() throws Exception {
        // Runs after every test, so the next one starts from the support class's reset database
        // and not from rows a previous test left behind.
        AppTestSupport.resetDb();
    }

    @Test
    public void eachDrawerItemClosesTheDrawerAndOpensItsScreen() {
        NavDrawerActivity home = Robolectric.buildActivity(NavDrawerActivity.class).setup().get();
        // The two arrays are parallel: the menu id at index i must start the activity class at the
        // same index of screens.
        int[] items = {R.id.nav_files, R.id.nav_favourites, R.id.nav_how_to};
        Class<?>[] screens = {FilesActivity.class, FavouritesActivity.class, HowToUseAppActivity.class};
        for (int i = 0; i < items.length; i++) {
            // The drawer is opened again without animation on each pass, because the click in the
            // previous pass closed it.
            home.drawerLayout.openDrawer(GravityCompat.START, false);
            home.navigationView.getMenu().performIdentifierAction(items[i], 0);
            // Forty steps of 16 ms give the close animation 640 ms of clock time, and
            // computeScroll after each idle moves the drawer one step as a drawn frame would.
            for (int frame = 0; frame < 40; frame++) { // Robolectric draws no frames: run the close animation's
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                home.drawerLayout.computeScroll();
            }
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the start caused by its own click.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void howToUpFinishesTheScreen() {
        HowToUseAppActivity howTo = Robolectric.buildActivity(HowToUseAppActivity.class).setup().get();
        assertNotNull(howTo.findViewById(R.id.adView));
        // android.R.id.home is the id that the toolbar's Up button reports; the screen must both
        // claim the event by returning true and finish.
        assertTrue(howTo.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(howTo.isFinishing());
    }

    private ViewFieActivity view(Uri data, int frequency) {
        // getInstance is called before AdsHelper.prefs is touched, and commit writes the frequency
        // at once, so the value is in place when the activity reads it during setup.
        AdsHelper.getInstance(RuntimeEnvironment.getApplication());
        AdsHelper.prefs.edit().putInt("interstitial_ad_frequency", frequency).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewFieActivity.class)
                .setAction(Intent.ACTION_VIEW).setData(data);
        ActivityController<ViewFieActivity> controller = Robolectric.buildActivity(ViewFieActivity.class, intent);
        return controller.setup().get();
    }

    @Test
    public void anotherAppsFileOpensAtOnceOrAfterTheInterstitialWait() {
        Uri uri = Uri.fromFile(new File("/sdcard/Download/talk.pptx"));
        // With frequency 1 the DocumentActivity start is already queued when setup returns,
        // carrying the same Uri, and the viewing activity finishes itself.
        ViewFieActivity direct = view(uri, 1);
        Intent open = shadowOf(direct).getNextStartedActivity();
        assertEquals(DocumentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(uri, open.getData());
        assertTrue(direct.isFinishing());

        // With frequency 5 nothing is started and the activity stays alive until 1000 ms of looper
        // time pass; only then does the same Uri go to the viewer.
        ViewFieActivity waited = view(uri, 5);
        assertNull(shadowOf(waited).getNextStartedActivity());
        assertFalse(waited.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(uri, shadowOf(waited).getNextStartedActivity().getData());
        assertTrue(waited.isFinishing());
    }

    @Test
    public void aViewIntentWithoutDataSaysSoAndFinishes() {
        // A view request with null data shows the toast, finishes and starts nothing.
        ViewFieActivity empty = view(null, 1);
        assertEquals("Uri not found!", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
        assertNull(shadowOf(empty).getNextStartedActivity());
    }
}
