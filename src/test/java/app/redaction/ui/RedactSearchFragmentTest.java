/*
 * Builds small PDFs with PDFBox, opens them in the viewer and runs a redaction search through the
 * search fragment. Each test taps the first result, presses redact, hands a new path to the tab's
 * pdfDoc and reads that file back with PDFBox. One test puts the match on page 2 and checks that
 * the viewer turned there, that the other words stay and that no annotation is left. The other
 * test splits the match over two lines and checks that only the matched words vanish. The search
 * helper must run before tapFirstResult, since the tap needs the results search produced.
 */
package app.redaction.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.soldebex.pdf.controls.DocumentActivity;
import com.soldebex.pdf.controls.ViewerTestSupport;
import com.soldebex.pdf.tools.R;
import java.io.File;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Redaction by search: tapping the word found on page 2 turns there and selects it; redacted, the saved page no longer holds any of its letters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RedactSearchFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void redactsASearchedWordOnPageTwo() throws Exception {
        File file = tmp.newFile("secret.pdf");
        try (PDDocument doc = new PDDocument()) {
            // Page 1 has no match, so the one expected result has to come from page 2.
            for (String text : new String[] {"Nothing to hide", "Keep this secret word"}) {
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
        RedactSearchFragment search = search(activity, "secret");
        // getPageNum counts from 1, so 2 means the second page.
        assertEquals(1, search.resultsView.A.results.size());
        assertEquals(2, search.resultsView.A.results.get(0).getPageNum());

        tapFirstResult(search);
        // getCurrentPage also counts from 1, so 2 means the viewer turned to the page of the
        // match.
        assertEquals(2, ViewerTestSupport.tab(activity).pdfViewCtrl.getCurrentPage());
        // Besides turning the page, the tap is expected to check selectAllCheckBox.
        assertTrue(search.selectAllCheckBox.isChecked());
        search.requireView().findViewById(R.id.redact_btn).performClick();
        // Idles the main looper so that work posted by the click runs before the file is read.
        ShadowLooper.idleMainLooper();

        File saved = new File(tmp.getRoot(), "saved.pdf");
        ViewerTestSupport.tab(activity).pdfDoc.d0(saved.getPath(), 0);
        try (PDDocument doc = Loader.loadPDF(saved)) {
            PDFTextStripper stripper = new PDFTextStripper();
            // Setting both the start page and the end page to 2 limits extraction to the second
            // page.
            stripper.setStartPage(2);
            stripper.setEndPage(2);
            String page2 = stripper.getText(doc);
            // Runs of whitespace collapse to one space so the gap left by the removed word does
            // not matter: "Keep this secret word" without "secret" reads "Keep this word".
            assertEquals("Keep this word", page2.replaceAll("\\s+", " ").trim());
            // getPage counts from 0, so index 1 is page 2, which must carry no annotations after
            // redaction.
            assertTrue(doc.getPage(1).getAnnotations().isEmpty());
        }
    }

    @Test
    public void redactsAMatchOverTwoLinesOnlyWhereItIs() throws Exception {
        File file = tmp.newFile("twolines.pdf");
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage();
            doc.addPage(page);
            try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                cs.beginText();
                cs.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 18);
                cs.newLineAtOffset(72, 700);
                cs.showText("Keep this secret");
                // Moves down 24 units from the line start, so "word stays here" sits on the next
                // line and the match "secret word" spans two lines.
                cs.newLineAtOffset(0, -24);
                cs.showText("word stays here");
                cs.endText();
            }
            doc.save(file);
        }
        DocumentActivity activity = ViewerTestSupport.open(file);
        // The query holds a single space, so one result means the search joined the end of line
        // one to the start of line two.
        RedactSearchFragment search = search(activity, "secret word");
        assertEquals(1, search.resultsView.A.results.size());

        tapFirstResult(search);
        assertTrue(search.selectAllCheckBox.isChecked());
        search.requireView().findViewById(R.id.redact_btn).performClick();
        ShadowLooper.idleMainLooper();

        File saved = new File(tmp.getRoot(), "saved.pdf");
        ViewerTestSupport.tab(activity).pdfDoc.d0(saved.getPath(), 0);
        try (PDDocument doc = Loader.loadPDF(saved)) {
            // Text of the whole document with whitespace collapsed, so the line break reads as a
            // single space.
            String text = new PDFTextStripper().getText(doc).replaceAll("\\s+", " ");
            assertTrue(text, text.contains("Keep this") && text.contains("stays here"));
            // Neither matched word may remain on either line, while the words before and after
            // them must.
            assertFalse(text, text.contains("secret") || text.contains("word"));
        }
    }

    /** Asks the viewer's redaction by search for query. */
    private static RedactSearchFragment search(DocumentActivity activity, String query) {
        // The result of clickMenu is asserted so that a missing menu item fails here rather than
        // as a null fragment below; the menu id comes from the app's R, while the fragment's views
        // use the imported tools R.
        assertTrue(ViewerTestSupport.clickMenu(activity, com.ppt.viewer.pptx.reader.slides.presentation.free.R.id.viewer_redact_search));
        RedactSearchFragment search = (RedactSearchFragment) activity.getViewerFragment().getChildFragmentManager()
                .findFragmentByTag("RedactSearchFragment");
        EditText input = search.requireView().findViewById(R.id.text_input);
        input.setText(query);
        // Calls onEditorAction with IME_ACTION_SEARCH, as the keyboard's search key would, to
        // start the search.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search;
    }

    /** Taps the first result, laid out as the screen shows it. */
    private static void tapFirstResult(RedactSearchFragment search) {
        // Measures and lays out the view first so that getChildAt(0) finds a laid-out row; both
        // specs are EXACTLY, fixing the size at 400 by 600.
        search.resultsView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        search.resultsView.layout(0, 0, 400, 600);
        search.resultsView.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
    }
}
