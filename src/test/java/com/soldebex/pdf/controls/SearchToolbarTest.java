/*
 * Opens a PDF built by BookmarksFragmentTest.outlinePdf, shows the search bar from the toolbar
 * menu and types a query into it. The search helper submits the query through the editor action
 * and waits until the overlay holds highlights. After that, the status text, the match count and
 * the current page are read. Highlighting is checked by rendering the PDF view into a bitmap and
 * counting tinted pixels.
 */
package com.soldebex.pdf.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import app.bookmark.BookmarksFragmentTest;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import com.soldebex.pdf.PDFViewCtrl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The viewer's search bar: matches counted over the document and marked on the page, the next one turned to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchToolbarTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static SearchToolbar search(DocumentActivity activity, String text) throws InterruptedException {
        SearchToolbar bar = activity.findViewById(R.id.viewer_search);
        // Status is cleared first so that text left over from an earlier search cannot satisfy the
        // assertions on this one.
        bar.status.setText("");
        bar.input.setText(text);
        bar.input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The helper returns only once the overlay has highlights, so callers can read the status
        // and counts straight away.
        BookmarksFragmentTest.waitFor(() -> bar.overlay.highlights != null);
        return bar;
    }

    /** How many of the view's pixels are tinted by the selection colour (the page itself is black on white). */
    private static long selectedPixels(PDFViewCtrl view) {
        Bitmap bitmap = ViewerTestSupport.screen(view);
        int[] pixels = new int[400 * 600];
        bitmap.getPixels(pixels, 0, 400, 0, 0, 400, 600);
        // A pixel counts when blue exceeds red by more than 40: white (255,255,255) and black both
        // give 0, while a tint such as (100,150,230) gives 130.
        return java.util.Arrays.stream(pixels).filter(p -> Color.blue(p) - Color.red(p) > 40).count();
    }

    @Test
    public void searchingFindsEveryMatchAndTurnsToTheNext() throws Exception {
        DocumentActivity activity = ViewerTestSupport.open(BookmarksFragmentTest.outlinePdf(tmp.newFile("search.pdf")));
        assertTrue(ViewerTestSupport.clickMenu(activity, R.id.viewer_search));
        PDFViewCtrl view = ViewerTestSupport.tab(activity).pdfViewCtrl;
        // Before any search nothing is tinted, so any positive count later comes from the search
        // marks.
        assertEquals(0, selectedPixels(view));

        SearchToolbar bar = search(activity, "alpha");
        assertEquals("2 matches", bar.status.getText().toString());
        assertEquals(2, bar.overlay.matchCount);
        // The first match is shown on page 1, and the next button turns to page 3 further down.
        assertEquals(1, view.getCurrentPage());
        assertTrue(selectedPixels(view) > 0);
        activity.findViewById(R.id.viewer_search_next_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, view.getCurrentPage());
        assertTrue(selectedPixels(view) > 0);
    }

    @Test
    public void anEmptySearchFindsNothing() throws Exception {
        DocumentActivity activity = ViewerTestSupport.open(BookmarksFragmentTest.outlinePdf(tmp.newFile("empty.pdf")));
        ViewerTestSupport.clickMenu(activity, R.id.viewer_search);

        SearchToolbar bar = search(activity, "");
        assertEquals("No matches", bar.status.getText().toString());
        assertEquals(0, bar.overlay.matchCount);
        assertEquals(1, ViewerTestSupport.tab(activity).pdfViewCtrl.getCurrentPage());
    }
}
