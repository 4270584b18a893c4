/*
 * Exercises the viewer's page and document actions under Robolectric with native graphics, each
 * test on a PDF built by open. In that PDF, page i is 100 + 100·i pt wide and 500 pt tall, so
 * three pages are 200, 300 and 400 pt wide. Each test picks a menu item through
 * ViewerTestSupport.clickMenu, answers the dialog or fragment it shows, and checks the document
 * through doc() or the tab's state. Work that finishes off the main thread is awaited with
 * waitFor, which polls and idles the main looper. drag feeds a touch gesture given in fractions of
 * a view's size, and find locates a view of a given type inside a dialog.
 */
package app.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import app.dialogs.RotateDialogFragment;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.Rect;
import com.soldebex.pdf.controls.DocumentActivity;
import com.soldebex.pdf.controls.ViewerTestSupport;
import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The viewer's page and document actions, each reached from the viewer's menu on a PDF of 200, 300 and 400 pt wide pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageActionsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Both fields are set by open, which every test calls first; the helpers read tab.
     */
    private DocumentActivity activity;
    private DocumentFragment tab;

    private void open(int pages) throws Exception {
        // A fixed name in the temp root, so the exported and printed copies are named after "doc"
        // and land in that same folder.
        File file = new File(tmp.getRoot(), "doc.pdf");
        try (PDDocument doc = new PDDocument()) {
            for (int i = 1; i <= pages; i++) {
                doc.addPage(new PDPage(new PDRectangle(100 + 100 * i, 500)));
            }
            doc.save(file);
        }
        activity = ViewerTestSupport.open(file);
        tab = ViewerTestSupport.tab(activity);
    }

    private PDFDoc doc() {
        // Reads the document from the view control, so it reflects edits applied through the
        // viewer.
        return tab.pdfViewCtrl.getDoc();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart (about 5 s), idling the main looper each time so
        // posted results land; the final assert fails the test if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void press(AlertDialog dialog, int button) {
        // The looper is idled after the click so the button's handler, and anything it posts, has
        // run before the caller checks results.
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        // Coordinates are fractions of the view's size, so 0.25 on an 800 px wide view becomes x =
        // 200; down, move and up share one down time and are 10 ms apart.
        float w = view.getWidth(), h = view.getHeight();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX * w, fromY * h, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX * w, toY * h, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX * w, toY * h, 0));
    }

    private CropFragment crop() {
        ViewerTestSupport.clickMenu(activity, R.id.viewer_crop);
        CropFragment crop = (CropFragment) activity.getViewerFragment().getChildFragmentManager().findFragmentByTag("crop");
        // A positive width proves the crop view has been laid out, so drag's fractions map to real
        // pixels.
        assertTrue(crop.cropView.getWidth() > 0);
        return crop;
    }

    @Test
    public void cropsPageTwoThenRemovesAllCrops() throws Exception {
        open(3);
        // The crop acts on the current page, so page 2 is shown first.
        tab.goToPage(2, false);
        CropFragment crop = crop();
        drag(crop.cropView, 0.01f, 0.5f, 0.25f, 0.5f);
        crop.dialog.findViewById(R.id.crop_done).performClick();
        // The crop is written asynchronously, so the test waits until the value checked next has
        // moved past 1.
        waitFor(() -> doc().A(2).b(5).A() > 1);
        Rect box = doc().A(2).b(5);
        // 75 is the drag's end fraction 0.25 times page two's 300 pt width; the tolerance of 1
        // allows for pixel rounding.
        assertEquals(75, box.A(), 1);
        assertEquals(300, box.B(), 0.01);
        assertEquals(500, box.G() - box.D(), 0.01);
        // Page one has no "TRN_UserCrop" entry, because only the current page was cropped.
        assertNull(doc().A(1).i().c("TRN_UserCrop"));
        waitFor(() -> !crop.isAdded());
        assertTrue(tab.edited);

        // Removing crops clears page two's "TRN_UserCrop" entry and brings the checked value back
        // to 0.
        ViewerTestSupport.clickMenu(activity, R.id.viewer_remove_crop);
        assertNull(doc().A(2).i().c("TRN_UserCrop"));
        assertEquals(0, doc().A(2).b(5).A(), 0.01);
    }

    @Test
    public void cropOnTheOddPagesOfAOnePageDocumentCropsItsPage() throws Exception {
        open(1);
        CropFragment crop = crop();
        // The drag is vertical, from the top edge to half the height, so the expected 250 below is
        // half of the 500 pt height.
        drag(crop.cropView, 0.5f, 0.01f, 0.5f, 0.5f);
        // The even/odd toggle sets oddPageSelected; in a one-page document page one is odd, so it
        // is still cropped.
        crop.dialog.findViewById(R.id.crop_even_odd_pages).performClick();
        assertTrue(crop.oddPageSelected);
        crop.dialog.findViewById(R.id.crop_done).performClick();
        waitFor(() -> doc().A(1).i().c("TRN_UserCrop") != null);
        assertEquals(250, doc().A(1).b(5).G(), 1);
        assertEquals(0, doc().A(1).b(5).D(), 0.01);
    }

    @Test
    public void aCropSelectingTheWholePageRemovesItsUserCrop() throws Exception {
        open(3);
        // This box is 100 wide on the 200 pt first page, so the crop view opens with a right
        // margin of 100/200 = 0.5, as asserted.
        Rect half = new Rect(0, 0, 100, 250);
        com.soldebex.pdf.Page.SetBox(doc().A(1).a, 5, half.w);
        CropFragment crop = crop();
        assertEquals(0.5f, crop.cropView.getCropRectPercentageMargins().right, 0.01f);
        // Select-all widens the selection to the whole page, and applying such a crop removes the
        // "TRN_UserCrop" entry instead of storing one.
        crop.dialog.findViewById(R.id.crop_select_all).performClick();
        crop.dialog.findViewById(R.id.crop_done).performClick();
        waitFor(() -> doc().A(1).i().c("TRN_UserCrop") == null);
    }

    @Test
    public void aCropOnATurnedPageCutsTheEdgeTheUserSees() throws Exception {
        open(1);
        com.soldebex.pdf.Page.SetRotation(doc().A(1).a, 1);
        CropFragment crop = crop();
        // The page is turned before the crop view opens, so the horizontal drag to half the width
        // lands on half of the 500 pt height, giving the 250 asserted below.
        drag(crop.cropView, 0.01f, 0.5f, 0.5f, 0.5f);
        crop.dialog.findViewById(R.id.crop_done).performClick();
        waitFor(() -> doc().A(1).i().c("TRN_UserCrop") != null);
        assertEquals(250, doc().A(1).b(5).D(), 1);
        assertEquals(0, doc().A(1).b(5).A(), 0.01);
    }

    @Test
    public void rotatesPageOneByNinetyDegrees() throws Exception {
        open(3);
        ViewerTestSupport.clickMenu(activity, R.id.viewer_rotate);
        RotateDialogFragment rotate = (RotateDialogFragment) activity.getViewerFragment().getChildFragmentManager().findFragmentByTag("rotate");
        AlertDialog dialog = (AlertDialog) rotate.getDialog();
        // Waits until the progress bar is gone and the thumbnail has a drawable, so the preview
        // has loaded before the rotate button is used.
        waitFor(() -> rotate.progressBar.getVisibility() == View.GONE && rotate.thumbnail.getDrawable() != null);
        dialog.findViewById(R.id.tools_dialog_rotate_clockwise_btn).performClick();
        // One clockwise step shows a delta of "90°" before anything is applied.
        assertEquals("90°", ((TextView) dialog.findViewById(R.id.rotation_delta_text_view)).getText().toString());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // Only page one, the current page, changes; page two's h() stays 0.
        assertEquals(1, doc().A(1).h());
        assertEquals(0, doc().A(2).h());
        assertTrue(tab.edited);
    }

    @Test
    public void deletesPageThree() throws Exception {
        open(3);
        // The test moves to the last page so the delete action targets it; idling lets the page
        // change settle.
        tab.goToPage(3, false);
        ShadowLooper.idleMainLooper();
        ViewerTestSupport.clickMenu(activity, R.id.viewer_delete_page);
        press((AlertDialog) ShadowAlertDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, tab.documentPageCount);
        // After page three is deleted, the 300 pt page is still second and is now the current,
        // last page.
        assertEquals(300, doc().A(2).b(0).m(), 0.01);
        assertEquals(2, tab.pdfViewCtrl.getCurrentPage());
        assertTrue(tab.edited);
    }

    @Test
    public void thumbnailsOfTheDeleteDialogTurnToTheTappedPage() throws Exception {
        open(3);
        ViewerTestSupport.clickMenu(activity, R.id.viewer_delete_page);
        // The neutral button opens the thumbnails panel instead of deleting anything.
        press((AlertDialog) ShadowAlertDialog.getLatestDialog(), DialogInterface.BUTTON_NEUTRAL);
        ThumbnailsPanel panel = (ThumbnailsPanel) activity.getViewerFragment().getChildFragmentManager().findFragmentByTag("thumbnails");
        View grid = panel.getDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        // The thumbnail is found by a content description containing "3".
        grid.findViewsWithText(found, "3", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, tab.pdfViewCtrl.getCurrentPage());
        // Tapping a thumbnail only navigates; the page count stays 3.
        assertEquals(3, tab.documentPageCount);
    }

    @Test
    public void sharesOrCopiesTheDocumentsLink() throws Exception {
        open(1);
        ViewerTestSupport.clickMenu(activity, R.id.viewer_share);
        // The positive button shares: the started activity is a chooser wrapping a send intent
        // whose text is the tab's URI string.
        press((AlertDialog) ShadowAlertDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(tab.uriString, send.getStringExtra(Intent.EXTRA_TEXT));

        ViewerTestSupport.clickMenu(activity, R.id.viewer_share);
        // The neutral button copies the same URI string to the clipboard instead.
        press((AlertDialog) ShadowAlertDialog.getLatestDialog(), DialogInterface.BUTTON_NEUTRAL);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(tab.uriString, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void exportsACopyWithTheSamePages() throws Exception {
        open(3);
        ViewerTestSupport.clickMenu(activity, R.id.viewer_export);
        press((AlertDialog) ShadowAlertDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        // Export sets exportedFile when it finishes, and its name is the source name "doc" with "
        // copy" appended.
        waitFor(() -> tab.exportedFile != null);
        assertEquals("doc copy.pdf", tab.exportedFile.getName());
        try (PDDocument copy = Loader.loadPDF(tab.exportedFile)) {
            assertEquals(3, copy.getNumberOfPages());
            for (int i = 0; i < 3; i++) {
                // Widths of 200, 300 and 400 for i = 0, 1, 2 show that the copy keeps the page
                // order and sizes.
                assertEquals(200 + 100 * i, copy.getPage(i).getMediaBox().getWidth(), 0.01);
            }
        }
        assertEquals(activity.getString(R.string.viewer_export_done, "doc copy.pdf"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addsTwoLinedPagesAfterTheCurrentPage() throws Exception {
        open(3);
        ViewerTestSupport.clickMenu(activity, R.id.viewer_add_pages);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Item 1 of the dialog's list is chosen, then the first EditText in the window receives
        // the count "2".
        dialog.getListView().performItemClick(null, 1, 1);
        find((ViewGroup) dialog.getWindow().getDecorView(), EditText.class).setText("2");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // Three pages plus the two added makes five.
        waitFor(() -> tab.documentPageCount == 5);
        for (int page = 2; page <= 3; page++) {
            // The new pages follow current page 1 as pages 2 and 3 and take its 200 pt width;
            // their content contains " l\n", the PDF line-to operator, so lines were drawn.
            assertEquals(200, doc().A(page).b(0).m(), 0.01);
            String content = new String(doc().pd.getPage(page - 1).getContents().readAllBytes());
            assertTrue(content, content.contains(" l\n"));
        }
        // Page 4 is the old page two, still 300 pt wide.
        assertEquals(300, doc().A(4).b(0).m(), 0.01);
        // Identity check: the two added pages are separate page objects, not one object inserted
        // twice.
        assertTrue(doc().pd.getPage(1).getCOSObject() != doc().pd.getPage(2).getCOSObject());
    }

    @Test
    public void printsTheDocumentToAFile() throws Exception {
        open(3);
        ViewerTestSupport.clickMenu(activity, R.id.viewer_print);
        // Printing writes "doc print.pdf" next to the source in the temp root, and the file is
        // read straight after the click with no wait.
        File printed = new File(tmp.getRoot(), "doc print.pdf");
        try (PDDocument out = Loader.loadPDF(printed)) {
            assertEquals(3, out.getNumberOfPages());
            assertEquals(400, out.getPage(2).getMediaBox().getWidth(), 0.01);
        }
        assertEquals(activity.getString(R.string.viewer_printed, "doc print.pdf"), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first search for the first descendant of the given type; a matching child is returned
     * before its subtree is searched, and null is returned when nothing matches.
     */
    private static <T extends View> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            T found = child instanceof ViewGroup ? find((ViewGroup) child, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
