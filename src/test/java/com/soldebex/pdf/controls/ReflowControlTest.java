/*
 * Builds small PDFs with PDFBox, opens them in the viewer through ViewerTestSupport and switches
 * to reading mode from the toolbar menu, then checks the ReflowControl pager. A page is identified
 * by the HTML last loaded into each child WebView, so the text drawn into the PDF is what tells
 * the pages apart. One test sends a touch gesture through the first page's WebView and checks both
 * pager positions. The other asks a page for its markup menu items and inspects the script that
 * page evaluates.
 */
package com.soldebex.pdf.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import java.io.File;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Reading mode: page 1 shows as its text, and a fast fling up turns to page 2. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReflowControlTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Returns the first child WebView whose last loadDataWithBaseURL data contains the text, or
     * null when no child shows it; children of other types are skipped.
     */
    private static WebView pageShowing(ReflowControl reflow, String text) {
        for (int i = 0; i < reflow.getChildCount(); i++) {
            View child = reflow.getChildAt(i);
            if (child instanceof WebView && shadowOf((WebView) child).getLastLoadDataWithBaseURL().data.contains(text)) {
                return (WebView) child;
            }
        }
        return null;
    }

    @Test
    public void showsPageOneAsTextAndAFlingTurnsToPageTwo() throws Exception {
        File file = tmp.newFile("two.pdf");
        try (PDDocument doc = new PDDocument()) {
            // Each string goes on its own page at 72, 700 in 18 pt Helvetica, so page 1 and page 2
            // carry different text to look for.
            for (String text : new String[] {"First page words", "Second page words"}) {
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.beginText();
                    cs.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 18);
                    cs.newLineAtOffset(72, 700);
                    cs.showText(text);
                    cs.endText();
                }
            }
            doc.save(file);
        }
        DocumentActivity activity = ViewerTestSupport.open(file);
        ViewerTestSupport.clickMenu(activity, R.id.viewer_reflow);
        ReflowControl reflow = activity.findViewById(R.id.viewer_reflow_control);
        assertEquals(0, reflow.getCurrentItem());
        WebView first = pageShowing(reflow, "First page words");
        assertNotNull(first);

        // All four events share down time 1000, and the finger moves 400 px upward (y 500 to 100)
        // within 30 ms.
        long t = 1000;
        first.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 500, 0));
        first.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 350, 0));
        first.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200, 200, 0));
        first.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 200, 100, 0));
        // Runs pending main-looper work so the page turn has taken effect before the pager is
        // read.
        ShadowLooper.idleMainLooper();
        // getCurrentItem counts from 0 while pages.getCurrentPage counts from 1, so item 1 and
        // page 2 both mean the second page.
        assertEquals(1, reflow.getCurrentItem());
        assertEquals(2, reflow.pages.getCurrentPage());
        assertTrue(pageShowing(reflow, "Second page words") != null);
    }

    @Test
    public void theSelectionMenuHighlightsTheSelectedText() throws Exception {
        File file = tmp.newFile("one.pdf");
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.save(file);
        }
        DocumentActivity activity = ViewerTestSupport.open(file);
        ViewerTestSupport.clickMenu(activity, R.id.viewer_reflow);
        ReflowControl reflow = activity.findViewById(R.id.viewer_reflow_control);
        // Child 0 is cast to ReflowViewCtrl, and its markup items are added to a Robolectric menu
        // so that the highlight item can be clicked directly.
        com.soldebex.pdf.utils.ReflowViewCtrl page = (com.soldebex.pdf.utils.ReflowViewCtrl) reflow.getChildAt(0);
        org.robolectric.fakes.RoboMenu menu = new org.robolectric.fakes.RoboMenu(activity);
        page.addMarkupItems(menu);
        ((org.robolectric.fakes.RoboMenuItem) menu.findItem(R.id.qm_highlight)).click();
        String script = shadowOf(page).getLastEvaluatedJavascript();
        // The script is the assertion message, so a failure shows what was evaluated; only its
        // start is compared, up to the colour #FFFF00.
        assertTrue(script, script.startsWith("javascript:ReflowJS.addAnnot(8, null, {\"color\":\"#FFFF00\""));
    }
}
