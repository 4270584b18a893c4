/*
 * Builds a three-page PDF with a small outline and opens it in the viewer. One test checks that
 * the outline page lists its entries, indents the nested one, turns to a tapped entry's page and
 * closes the dialog. Another adds a user bookmark, closes the activity and expects the bookmark
 * after reopening the file. A third checks that go to page refuses a number past the last page,
 * keeping the dialog open with an error, and accepts a valid one. Page numbers from getCurrentPage
 * start at 1.
 */
package app.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import com.soldebex.pdf.controls.DocumentActivity;
import com.soldebex.pdf.controls.ViewerTestSupport;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The viewer's navigation dialog (outline, user bookmarks) and go to page, reached from its menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookmarksFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Three pages, "alpha" on pages 1 and 3; outline Chapter 1 (1) > Section 1.1 (2), Chapter 2 (3). */
    public static File outlinePdf(File file) throws Exception {
        try (PDDocument doc = new PDDocument()) {
            String[] texts = {"alpha one", "beta two", "gamma alpha"};
            for (String text : texts) {
                PDPage page = new PDPage();
                doc.addPage(page);
                // Each page gets one line of 14-point Helvetica text at (72, 700).
                try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                    content.beginText();
                    content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 14);
                    content.newLineAtOffset(72, 700);
                    content.showText(text);
                    content.endText();
                }
            }
            PDDocumentOutline outline = new PDDocumentOutline();
            doc.getDocumentCatalog().setDocumentOutline(outline);
            // The page index is zero-based, so Chapter 1 targets page 1, Section 1.1 page 2 and
            // Chapter 2 page 3.
            PDOutlineItem chapter1 = item(doc, "Chapter 1", 0);
            outline.addLast(chapter1);
            // Section 1.1 is nested under Chapter 1, so it should be listed right after its parent
            // and indented further.
            chapter1.addLast(item(doc, "Section 1.1", 1));
            outline.addLast(item(doc, "Chapter 2", 2));
            doc.save(file);
        }
        return file;
    }

    private static PDOutlineItem item(PDDocument doc, String title, int pageIndex) {
        // The destination opens its page fitted to the view.
        PDPageFitDestination dest = new PDPageFitDestination();
        dest.setPage(doc.getPage(pageIndex));
        PDOutlineItem item = new PDOutlineItem();
        item.setTitle(title);
        item.setDestination(dest);
        return item;
    }

    /** Runs the main looper until the background work has reported (or fails after 10 s). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of a 10 ms sleep, each followed by idling the main looper, so that
        // results posted from background work get delivered.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Fails the test if the condition never became true.
        assertTrue(done.getAsBoolean());
    }

    private static app.tabs.TabbedDialogFragment navigation(DocumentActivity activity) {
        // The dialog is looked up by its "navigation" tag; null means it has closed, which the
        // tests rely on.
        return (app.tabs.TabbedDialogFragment) activity.getViewerFragment().getChildFragmentManager().findFragmentByTag("navigation");
    }

    /** The navigation dialog's page shown now. */
    private static BookmarksFragment bookmarks(DocumentActivity activity) {
        // Which page is current depends on the menu item that opened the dialog: outline or user
        // bookmarks.
        return (BookmarksFragment) navigation(activity).tabLayout.getCurrentFragment();
    }

    private static List<bookmarks.BookmarkItemView> rows(BookmarksFragment fragment) {
        ViewGroup list = fragment.requireView().findViewById(R.id.viewer_bookmark_list);
        // Measuring and laying out at 480x800 makes the list create its row views.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<bookmarks.BookmarkItemView> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The cast assumes every child of the list is a BookmarkItemView.
            rows.add((bookmarks.BookmarkItemView) list.getChildAt(i));
        }
        return rows;
    }

    private static List<String> titles(List<bookmarks.BookmarkItemView> rows) {
        List<String> titles = new ArrayList<>();
        for (bookmarks.BookmarkItemView row : rows) {
            titles.add(row.titleText.getText().toString());
        }
        return titles;
    }

    @Test
    public void outlineListsItsEntriesAndATapTurnsToThePage() throws Exception {
        DocumentActivity activity = ViewerTestSupport.open(outlinePdf(tmp.newFile("outline.pdf")));
        assertTrue(ViewerTestSupport.clickMenu(activity, R.id.viewer_outline));
        BookmarksFragment outline = bookmarks(activity);
        assertTrue(outline.outline);
        // Outline entries load in the background, so the test waits until all three have arrived.
        waitFor(() -> outline.adapter.getItemCount() == 3);
        List<bookmarks.BookmarkItemView> rows = rows(outline);
        assertEquals(List.of("Chapter 1", "Section 1.1", "Chapter 2"), titles(rows));
        // The nested entry is indented through a larger left padding than its parent.
        assertTrue(rows.get(1).getPaddingLeft() > rows.get(0).getPaddingLeft());

        // Chapter 2 targets page index 2, so the view should be on page 3 and the dialog should be
        // gone.
        rows.get(2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, ViewerTestSupport.tab(activity).pdfViewCtrl.getCurrentPage());
        assertNull(navigation(activity));
    }

    @Test
    public void aUserBookmarkSurvivesReopeningTheDocument() throws Exception {
        File pdf = outlinePdf(tmp.newFile("user.pdf"));
        DocumentActivity first = ViewerTestSupport.open(pdf);
        // The current page is set to 2 so that the added bookmark is named "Page 2".
        ViewerTestSupport.tab(first).pdfViewCtrl.setCurrentPage(2);
        ViewerTestSupport.clickMenu(first, R.id.viewer_bookmarks);
        BookmarksFragment list = bookmarks(first);
        assertFalse(list.outline);
        waitFor(() -> list.adapter.getItemCount() == 3); // the document's own bookmarks
        // The new bookmark lands after the entries for pages 1 and 2 and before Chapter 2 on page
        // 3.
        list.requireView().findViewById(R.id.viewer_bookmark_add).performClick();
        assertEquals(List.of("Chapter 1", "Section 1.1", "Page 2", "Chapter 2"), titles(rows(list)));
        navigation(first).requireDialog().onBackPressed(); // the page is no BackHandler: the dialog closes
        ShadowLooper.idleMainLooper();
        assertNull(navigation(first));
        // Finishing and idling lets the first activity's closing work run before the same file is
        // opened again, so the bookmark must come back from what was stored.
        first.finish();
        ShadowLooper.idleMainLooper();

        DocumentActivity second = ViewerTestSupport.open(pdf);
        ViewerTestSupport.clickMenu(second, R.id.viewer_bookmarks);
        BookmarksFragment reopened = bookmarks(second);
        // Four entries are expected: the three outline entries plus the saved bookmark.
        waitFor(() -> reopened.adapter.getItemCount() == 4);
        List<bookmarks.BookmarkItemView> rows = rows(reopened);
        assertEquals("Page 2", rows.get(2).titleText.getText().toString());
        // Tapping the reopened bookmark should turn the view to page 2.
        rows.get(2).performClick();
        assertEquals(2, ViewerTestSupport.tab(second).pdfViewCtrl.getCurrentPage());
    }

    @Test
    public void goToPageTurnsToAPageOfTheDocumentAndRefusesAnOtherNumber() throws Exception {
        DocumentActivity activity = ViewerTestSupport.open(outlinePdf(tmp.newFile("goto.pdf")));
        assertTrue(ViewerTestSupport.clickMenu(activity, R.id.viewer_go_to_page));
        // The go-to-page dialog is found by its "go_to_page" tag among the viewer fragment's
        // children.
        DialogFragment fragment = (DialogFragment) activity.getViewerFragment().getChildFragmentManager().findFragmentByTag("go_to_page");
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        EditText input = dialog.findViewById(R.id.viewer_go_to_page_input);

        // 9 is past the three pages, so the dialog stays open with an error on the input and the
        // view stays on page 1.
        input.setText("9");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        assertNotNull(input.getError());
        assertEquals(1, ViewerTestSupport.tab(activity).pdfViewCtrl.getCurrentPage());

        // 3 is a page of the document, so the dialog closes and the view turns to page 3.
        input.setText("3");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(3, ViewerTestSupport.tab(activity).pdfViewCtrl.getCurrentPage());
    }
}
