/*
 * Runs DocumentActivity under Robolectric with native graphics. Each test builds a PDF or
 * presentation, starts the activity from the intent that w leaves as the next started activity,
 * idles the main looper and inspects the viewer fragment and its PDFViewCtrl. Gestures are
 * synthesised as MotionEvents and results read as pixels drawn to a bitmap. The tests cover
 * opening and turning pages, pinch, swipe, drag, double-tap and scroll, opening from a content
 * URI, writing an edit back to a file or content URI after the activity is destroyed, converting a
 * presentation into a cache folder, and the error shown for a damaged file.
 */
package com.soldebex.pdf.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import app.bookmark.DocumentFragment;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import com.soldebex.pdf.PDFViewCtrl;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import androidx.core.content.FileProvider;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.poi.sl.usermodel.ShapeType;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFAutoShape;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import viewer.ViewerConfig;

/** The viewer opens what `w` hands it: a PDF or a presentation shows its pages, a damaged file its error; its edits are kept on leaving. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Idles the main looper once after setup, so work posted while the activity started has run
     * before the tests look at the tab.
     */
    private DocumentActivity open(File file, ViewerConfig config) {
        DocumentActivity activity = viewer(Uri.fromFile(file), config).get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Robolectric records started activities instead of launching them, so the intent w produced
     * is taken from the application's shadow; setup then drives the activity through create, start
     * and resume.
     */
    private static ActivityController<DocumentActivity> viewer(Uri uri, ViewerConfig config) {
        Application app = RuntimeEnvironment.getApplication();
        DocumentActivity.w(app, uri, config);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(DocumentActivity.class, intent).setup();
    }

    /**
     * Two blank default pages, so one can be deleted and one remains.
     */
    private static File twoPages(File file) throws Exception {
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.addPage(new PDPage());
            doc.save(file);
        }
        return file;
    }

    /**
     * The menu item opens a confirmation dialog; its positive button confirms, and idling the
     * looper lets the deletion run.
     */
    private static void deleteCurrentPage(DocumentActivity activity) {
        ViewerTestSupport.clickMenu(activity, R.id.viewer_delete_page);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Polls up to 500 times, 20 ms apart, about ten seconds, idling the looper each time so
     * results posted from other threads land; the final assert fails the test if the condition
     * never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static DocumentFragment tab(DocumentActivity activity) {
        return activity.getViewerFragment().getPdfViewFragment();
    }

    private static int centrePixel(View view) {
        Bitmap bitmap = ViewerTestSupport.screen(view);
        return bitmap.getPixel(200, 300);
    }

    @Test
    public void opensAPdfAndTurnsToItsSecondPage() throws Exception {
        File file = tmp.newFile("two.pdf");
        try (PDDocument doc = new PDDocument()) {
            for (float[] rgb : new float[][] {{1, 0, 0}, {0, 0, 1}}) {
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.setNonStrokingColor(rgb[0], rgb[1], rgb[2]);
                    // Each fill covers the page's default media box, so page one is red and page
                    // two blue wherever the centre falls on them.
                    cs.addRect(0, 0, page.getMediaBox().getWidth(), page.getMediaBox().getHeight());
                    cs.fill();
                }
            }
            doc.save(file);
        }
        DocumentFragment tab = tab(open(file, null));
        PDFViewCtrl view = tab.pdfViewCtrl;
        assertEquals(2, tab.documentPageCount);
        assertEquals(1, view.getCurrentPage());
        assertEquals(Color.RED, centrePixel(view));

        // After idling, page 2 must be current and the centre blue.
        tab.goToPage(2, false);
        ShadowLooper.idleMainLooper();
        assertEquals(2, view.getCurrentPage());
        assertEquals(Color.BLUE, centrePixel(view));
    }

    /** A PDF of pages width x height pt, each filled with red. */
    private File redPages(int pages, float width, float height) throws Exception {
        File file = tmp.newFile("red.pdf");
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                PDPage page = new PDPage(new PDRectangle(width, height));
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.setNonStrokingColor(1f, 0f, 0f);
                    cs.addRect(0, 0, width, height);
                    cs.fill();
                }
            }
            doc.save(file);
        }
        return file;
    }

    /** A touch event of the fingers at xy (x, y pairs), at ms after down. */
    private static MotionEvent touch(long down, long ms, int action, float... xy) {
        // xy holds x, y pairs, so half its length is the finger count, with pointer ids 0, 1 and
        // so on in order.
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        // Event time is down plus ms, so the offsets passed in set the gesture's timing, on which
        // speed and tap detection depend; pressure and size are 1, the other fields zero.
        return MotionEvent.obtain(down, down + ms, action, ids.length, ids, at, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    /** The pixel at (x, y) of the view as it draws now, at its own size. */
    private static int pixel(View view, double x, double y) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // As the window draws a frame: the scroll computed, then the view moved by it
        view.computeScroll();
        canvas.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(canvas);
        return bitmap.getPixel((int) x, (int) y);
    }

    @Test
    public void aPinchLeavesThePageDrawnAtItsNewZoom() throws Exception {
        PDFViewCtrl view = tab(open(redPages(1, 600, 200), null)).pdfViewCtrl;
        // Page points 300, 100 are the centre of the 600 by 200 page and 300, 0 the middle of its
        // lower edge, both converted for page 1 to view coordinates.
        double[] centre = view.convPagePtToScreenPt(300, 100, 1), edge = view.convPagePtToScreenPt(300, 0, 1);
        float x = (float) centre[0], y = (float) centre[1];
        // Half again as far below the centre as the page's lower edge: off the page until it is zoomed twice
        double below = y + 1.5 * (edge[1] - y);
        assertEquals(Color.RED, pixel(view, x, y));
        assertTrue(pixel(view, x, below) != Color.RED);
        long down = SystemClock.uptimeMillis();
        // Pointer down and up actions carry the index of the changing finger shifted by
        // ACTION_POINTER_INDEX_SHIFT; index 1 is the second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // The fingers start 200 px apart, 100 above and below the centre, and each move spreads
        // them 20 px further each way, so after five moves they are 400 px apart and the spread
        // has doubled.
        view.dispatchTouchEvent(touch(down, 0, MotionEvent.ACTION_DOWN, x, y - 100));
        view.dispatchTouchEvent(touch(down, 10, MotionEvent.ACTION_POINTER_DOWN | second, x, y - 100, x, y + 100));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(touch(down, 10 + 20 * i, MotionEvent.ACTION_MOVE, x, y - 100 - 20 * i, x, y + 100 + 20 * i));
        }
        view.dispatchTouchEvent(touch(down, 200, MotionEvent.ACTION_POINTER_UP | second, x, y - 200, x, y + 200));
        view.dispatchTouchEvent(touch(down, 210, MotionEvent.ACTION_UP, x, y - 200));
        ShadowLooper.idleMainLooper();
        assertEquals(Color.RED, pixel(view, x, below));
    }

    @Test
    public void aSwipeTurnsThePageOnAndBack() throws Exception {
        PDFViewCtrl view = tab(open(redPages(3, 300, 400), null)).pdfViewCtrl;
        // Draws once before the first swipe; the pixel returned is not checked.
        centrePixel(view);
        // Each row is start x, end x and the page expected afterwards: two right-to-left swipes of
        // 300 px reach pages 2 and 3, then a left-to-right one returns to 2.
        for (int[] swipe : new int[][] {{350, 50, 2}, {350, 50, 3}, {50, 350, 2}}) {
            long down = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(touch(down, 0, MotionEvent.ACTION_DOWN, swipe[0], 300));
            for (int i = 1; i <= 4; i++) {
                // Four moves of a quarter of the distance, 10 ms apart, so the finger covers 300
                // px in 40 ms.
                view.dispatchTouchEvent(touch(down, 10 * i, MotionEvent.ACTION_MOVE, swipe[0] + (swipe[1] - swipe[0]) * i / 4f, 300));
            }
            view.dispatchTouchEvent(touch(down, 50, MotionEvent.ACTION_UP, swipe[1], 300));
            ShadowLooper.idleMainLooper();
            assertEquals(swipe[2], view.getCurrentPage());
            assertEquals(Color.RED, pixel(view, view.getWidth() / 2, view.getHeight() / 2));
        }
    }

    /** Drags one finger from (x1, y1) to (x2, y2) in ten moves, a frame drawn after each; a slow drag holds still before the finger lifts. */
    private static void drag(PDFViewCtrl view, float x1, float y1, float x2, float y2, boolean slow, Runnable whileHeld) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(touch(down, 0, MotionEvent.ACTION_DOWN, x1, y1));
        for (int i = 1; i <= 10; i++) {
            // A slow drag steps every 50 ms, a fast one every 10 ms; computeScroll after each move
            // plays the part of the frame drawn in between.
            view.dispatchTouchEvent(touch(down, (slow ? 50 : 10) * i, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10f, y1 + (y2 - y1) * i / 10f));
            view.computeScroll();
        }
        if (slow) {
            // The extra move at the end point comes 300 ms after the last step, so the finger
            // holds still before lifting.
            view.dispatchTouchEvent(touch(down, 800, MotionEvent.ACTION_MOVE, x2, y2));
        }
        // whileHeld runs with the finger still down, so its checks see the page where the drag
        // left it before release.
        whileHeld.run();
        view.dispatchTouchEvent(touch(down, slow ? 810 : 110, MotionEvent.ACTION_UP, x2, y2));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aSlowDragMovesThePageWithTheFingerAndTurnsItPastAThreshold() throws Exception {
        PDFViewCtrl view = tab(open(redPages(3, 612, 792), null)).pdfViewCtrl;
        // The 612 by 792 page is red at 315, 200 before any drag.
        assertEquals(Color.RED, pixel(view, 315, 200));
        // A 20 px leftward drag must leave page 1 current.
        drag(view, 300, 200, 280, 200, true, () -> { });
        assertEquals(1, view.getCurrentPage());
        // During a 150 px leftward drag the page must have moved with the finger, red at 160 and
        // not at 315, and the release turns to page 2.
        drag(view, 300, 200, 150, 200, true, () -> {
            assertEquals(Color.RED, pixel(view, 160, 200));
            assertTrue(pixel(view, 315, 200) != Color.RED);
        });
        assertEquals(2, view.getCurrentPage());
        // A 150 px rightward drag from x 20 must show non-red at x 5 while held and return to page
        // 1 on release.
        drag(view, 20, 200, 170, 200, true, () -> assertTrue(pixel(view, 5, 200) != Color.RED));
        assertEquals(1, view.getCurrentPage());

        double zoom = view.getZoom();
        // Two taps at the same point, 100 ms apart and each held 30 ms, form a double tap, after
        // which the zoom must exceed its value before.
        for (long down : new long[] {SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 100}) {
            view.dispatchTouchEvent(touch(down, 0, MotionEvent.ACTION_DOWN, 160, 200));
            view.dispatchTouchEvent(touch(down, 30, MotionEvent.ACTION_UP, 160, 200));
        }
        ShadowLooper.idleMainLooper();
        assertTrue(view.getZoom() > zoom);
        // Zoomed in, a drag within the page scrolls it
        int scrollX = view.getScrollX();
        // Dragging 100 px leftward within the zoomed page must raise scrollX by exactly 100 and
        // keep page 1 current.
        drag(view, 200, 200, 100, 200, true, () -> { });
        assertEquals(scrollX + 100, view.getScrollX());
        assertEquals(1, view.getCurrentPage());
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    public void aPageTallerThanTheViewScrollsByADrag() throws Exception {
        DocumentActivity activity = open(redPages(3, 612, 792), null);
        PDFViewCtrl view = tab(activity).pdfViewCtrl;
        // In the 640 by 360 dp landscape window, fit width makes the letter page taller than the
        // view, so the 200 px upward drag below must scroll exactly 200 px and stay on page 1.
        ViewerTestSupport.clickMenu(activity, R.id.viewer_fit_width);
        ShadowLooper.idleMainLooper();
        drag(view, 300, 250, 300, 50, true, () -> { });
        assertEquals(200, view.getScrollY());
        assertEquals(1, view.getCurrentPage());
    }

    @Test
    public void opensAPdfFromAContentUriInTheBackground() throws Exception {
        File file = tmp.newFile("picked.pdf");
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.addPage(new PDPage());
            doc.save(file);
        }
        Application app = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("content://picker/document/7");
        // The shadow content resolver serves the file's bytes for this URI, so the viewer has only
        // the stream and no file path.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new java.io.FileInputStream(file));
        DocumentActivity.w(app, uri, null);
        DocumentActivity activity = Robolectric.buildActivity(DocumentActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        DocumentFragment tab = tab(activity);
        // Polls up to 100 times at 20 ms, about two seconds, until the tab has a document, idling
        // the looper so posted results land.
        for (int i = 0; i < 100 && tab.pdfDoc == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, tab.documentPageCount);
    }

    @Test
    public void anEditedPdfIsSavedOnLeavingAndReopensWithTheEdit() throws Exception {
        File file = twoPages(tmp.newFile("edited.pdf"));
        ActivityController<DocumentActivity> viewer = viewer(Uri.fromFile(file), null);
        deleteCurrentPage(viewer.get());
        // Pausing, stopping and destroying the activity counts as leaving; reopening the same file
        // must then find one page.
        viewer.pause().stop().destroy();
        assertEquals(1, tab(open(file, null)).documentPageCount);
    }

    @Test
    public void aPdfFromAContentUriGetsItsEditWrittenBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = twoPages(new File(app.getCacheDir(), "shared.pdf"));
        // The file in the cache directory is exposed through the app's FileProvider, whose
        // authority is the package name plus .provider, so the viewer receives a content URI and
        // not a file path.
        ActivityController<DocumentActivity> viewer = viewer(FileProvider.getUriForFile(app, app.getPackageName() + ".provider", file), null);
        DocumentFragment tab = tab(viewer.get());
        waitFor(() -> tab.documentPageCount == 2);
        deleteCurrentPage(viewer.get());
        viewer.pause().stop().destroy();
        // The write-back is waited for after destroy through uriSynced; then savedToUri must hold
        // and saveFailed not, and PDFBox must read one page from the file itself.
        waitFor(() -> tab.uriSynced);
        assertTrue(tab.savedToUri && !tab.saveFailed);
        try (PDDocument doc = Loader.loadPDF(file)) {
            assertEquals(1, doc.getNumberOfPages());
        }
    }

    @Test
    public void opensAPresentationAsOnePagePerSlideIntoTheCache() throws Exception {
        File file = tmp.newFile("two.pptx");
        try (XMLSlideShow show = new XMLSlideShow(); FileOutputStream out = new FileOutputStream(file)) {
            for (int i = 0; i < 2; i++) {
                XSLFAutoShape box = show.createSlide().createAutoShape();
                box.setShapeType(ShapeType.RECT);
                box.setAnchor(new java.awt.Rectangle(0, 0, show.getPageSize().width, show.getPageSize().height));
                box.setFillColor(java.awt.Color.GREEN);
            }
            show.write(out);
        }
        ViewerConfig config = new ViewerConfig();
        // cachePath points into the temporary folder, where a two.pdf named after the presentation
        // must exist after opening.
        config.cachePath = tmp.newFolder("cache").getPath();
        DocumentFragment tab = tab(open(file, config));
        assertEquals(2, tab.documentPageCount);
        assertEquals(1, tab.pdfViewCtrl.getCurrentPage());
        assertEquals(Color.GREEN, centrePixel(tab.pdfViewCtrl));
        assertTrue(new File(config.cachePath, "two.pdf").isFile());
    }

    @Test
    public void aDamagedFileShowsTheOpenError() throws Exception {
        File file = tmp.newFile("broken.pdf");
        // The bytes begin like a PDF header but hold no readable document.
        Files.write(file.toPath(), "%PDF-1.7 not really".getBytes());
        DocumentActivity activity = open(file, null);
        TextView error = activity.findViewById(R.id.doc_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.viewer_open_error), error.getText().toString());
        assertEquals(1, tab(activity).openError);
        // The activity must stay shown and not finishing, so the error is displayed in place
        // rather than the viewer being closed.
        assertTrue(activity.getWindow().getDecorView().isShown() && !activity.isFinishing());
    }
}
