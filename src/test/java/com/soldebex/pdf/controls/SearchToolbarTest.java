package com.soldebex.pdf.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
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
import org.robolectric.shadows.ShadowLooper;

/** The viewer's search bar: matches counted over the document, the next one turned to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchToolbarTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static SearchToolbar search(DocumentActivity activity, String text) throws InterruptedException {
        SearchToolbar bar = activity.findViewById(R.id.viewer_search);
        bar.status.setText("");
        bar.input.setText(text);
        bar.input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        BookmarksFragmentTest.waitFor(() -> bar.overlay.highlights != null);
        return bar;
    }

    @Test
    public void searchingFindsEveryMatchAndTurnsToTheNext() throws Exception {
        DocumentActivity activity = ViewerTestSupport.open(BookmarksFragmentTest.outlinePdf(tmp.newFile("search.pdf")));
        assertTrue(ViewerTestSupport.clickMenu(activity, R.id.viewer_search));
        PDFViewCtrl view = ViewerTestSupport.tab(activity).pdfViewCtrl;

        SearchToolbar bar = search(activity, "alpha");
        assertEquals("2 matches", bar.status.getText().toString());
        assertEquals(2, bar.overlay.matchCount);
        assertEquals(1, view.getCurrentPage());
        activity.findViewById(R.id.viewer_search_next_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, view.getCurrentPage());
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
