/*
 * Builds a three-page PDF whose outline has Chapter 1, holding Section 1.1, which holds Part
 * 1.1.1, followed by Chapter 2. It opens the file in the viewer and opens the outline-by-levels
 * fragment from the menu. The rows helper lays the list out and reads each row's title, and tap
 * clicks a row and idles the main looper. The test goes two levels down and climbs back one level
 * per back press, watching the back button's visibility and the level title. It ends by tapping
 * Chapter 2 and checking that the viewer jumped to its page and the fragment closed.
 */
package bookmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import com.soldebex.pdf.controls.DocumentActivity;
import com.soldebex.pdf.controls.ViewerTestSupport;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The viewer's outline by level: into an item's children and back up one level at a time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookmarkListFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Makes a titled item whose destination fits page pageIndex, counted from 0; the caller
     * attaches it to a parent.
     */
    private static PDOutlineItem item(PDDocument doc, String title, int pageIndex) {
        PDPageFitDestination dest = new PDPageFitDestination();
        dest.setPage(doc.getPage(pageIndex));
        PDOutlineItem item = new PDOutlineItem();
        item.setTitle(title);
        item.setDestination(dest);
        return item;
    }

    /**
     * Measures and lays out the list first so that its row views exist; each child is cast to
     * BookmarkItemView, so a child of any other type throws ClassCastException.
     */
    private static List<String> rows(BookmarkListFragment fragment) {
        ViewGroup list = fragment.requireView().findViewById(R.id.outline_levels_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((BookmarkItemView) list.getChildAt(i)).titleText.getText().toString());
        }
        return titles;
    }

    /**
     * Clicks the child at index row and idles the looper so that work posted by the click runs
     * before the next check.
     */
    private static void tap(BookmarkListFragment fragment, int row) {
        ((ViewGroup) fragment.requireView().findViewById(R.id.outline_levels_list)).getChildAt(row).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theOutlineGoesIntoAnItemAndBackUpOneLevelAtATime() throws Exception {
        File file = tmp.newFile("levels.pdf");
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < 3; i++) {
                doc.addPage(new PDPage());
            }
            PDDocumentOutline outline = new PDDocumentOutline();
            doc.getDocumentCatalog().setDocumentOutline(outline);
            PDOutlineItem chapter1 = item(doc, "Chapter 1", 0);
            PDOutlineItem section = item(doc, "Section 1.1", 1);
            outline.addLast(chapter1);
            chapter1.addLast(section);
            section.addLast(item(doc, "Part 1.1.1", 1));
            // Chapter 2 points at page index 2, the third page, which the viewer later reports as
            // current page 3.
            outline.addLast(item(doc, "Chapter 2", 2));
            doc.save(file);
        }
        DocumentActivity activity = ViewerTestSupport.open(file);
        assertTrue(ViewerTestSupport.clickMenu(activity, R.id.viewer_outline_levels));
        ShadowLooper.idleMainLooper();
        BookmarkListFragment fragment = (BookmarkListFragment) activity.getViewerFragment().getChildFragmentManager().findFragmentByTag("outline_levels");
        View back = fragment.requireView().findViewById(R.id.outline_levels_back);
        // At the top level only the two chapters show, and the back button is GONE.
        assertEquals(List.of("Chapter 1", "Chapter 2"), rows(fragment));
        assertEquals(View.GONE, back.getVisibility());

        // The first tap opens Chapter 1's children and the second opens Section 1.1's, leaving
        // only Part 1.1.1.
        tap(fragment, 0);
        tap(fragment, 0);
        assertEquals(List.of("Part 1.1.1"), rows(fragment));
        assertEquals(View.VISIBLE, back.getVisibility());

        // One back press climbs one level, to Section 1.1, and the title now names its parent,
        // Chapter 1.
        back.performClick();
        assertEquals(List.of("Section 1.1"), rows(fragment));
        assertEquals("Chapter 1", ((android.widget.TextView) fragment.requireView().findViewById(R.id.outline_levels_title)).getText().toString());
        assertEquals(View.VISIBLE, back.getVisibility());

        // A second back press returns to the root, where the back button hides again.
        back.performClick();
        assertEquals(List.of("Chapter 1", "Chapter 2"), rows(fragment));
        assertEquals(View.GONE, back.getVisibility());

        // Row 1 at the root is Chapter 2, which has no children, so tapping it navigates: page
        // index 2 shows as current page 3, and the fragment is removed.
        tap(fragment, 1);
        assertEquals(3, ViewerTestSupport.tab(activity).pdfViewCtrl.getCurrentPage());
        assertNull(activity.getViewerFragment().getChildFragmentManager().findFragmentByTag("outline_levels"));
    }
}
