/*
 * Writes a two-page PDF with PDFBox, opens it in the viewer and opens the redact-by-pages dialog
 * from the viewer menu. With the range option checked and no range typed, confirm stays disabled
 * and both pages' text is still there. After switching to the single-page option and confirming,
 * the first page's text is gone and the second page's text remains. The text helper hands a fresh
 * path to the tab's pdfDoc, then loads that file with PDFBox and extracts all its text.
 */
package app.redaction.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.widget.Button;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import com.soldebex.pdf.controls.DocumentActivity;
import com.soldebex.pdf.controls.ViewerTestSupport;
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

/** Redaction by pages from the viewer: an empty range can't be confirmed; the current page is redacted whole. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RedactPagesFromViewerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Returns all the text PDFBox extracts from saved after d0 is called with its path;
     * try-with-resources closes the loaded document.
     */
    private static String text(DocumentActivity activity, File saved) throws Exception {
        ViewerTestSupport.tab(activity).pdfDoc.d0(saved.getPath(), 0);
        try (PDDocument doc = Loader.loadPDF(saved)) {
            return new PDFTextStripper().getText(doc);
        }
    }

    @Test
    public void refusesAnEmptyRangeAndRedactsTheCurrentPage() throws Exception {
        File file = tmp.newFile("pages.pdf");
        try (PDDocument doc = new PDDocument()) {
            // Each page gets one line of 18-point Helvetica at (72, 700), so its words come back
            // through text extraction.
            for (String text : new String[] {"Alpha page", "Beta page"}) {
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
        // The test expects the current page to be the first one, so the single-page option should
        // target "Alpha page".
        DocumentActivity activity = ViewerTestSupport.open(file);
        ViewerTestSupport.clickMenu(activity, R.id.viewer_redact_pages);
        // The dialog is looked up by its tag in the viewer fragment's child fragment manager, not
        // in the activity's.
        RedactOptionsFragment pages = (RedactOptionsFragment) activity.getViewerFragment().getChildFragmentManager()
                .findFragmentByTag("redact_by_pages");
        AlertDialog dialog = (AlertDialog) pages.getDialog();
        Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        pages.pageRangeCheckBox.setChecked(true);
        // No range has been typed yet, so the range option cannot be confirmed.
        assertFalse(ok.isEnabled());
        // This baseline is taken after the refused attempt, so it shows nothing was redacted by
        // it.
        String before = text(activity, new File(tmp.getRoot(), "before.pdf"));
        assertTrue(before, before.contains("Alpha page") && before.contains("Beta page"));

        // Going back to the single-page option makes the dialog valid again without any typed
        // range.
        pages.singlePageCheckBox.setChecked(true);
        assertTrue(ok.isEnabled());
        ok.performClick();
        ShadowLooper.idleMainLooper();
        String after = text(activity, new File(tmp.getRoot(), "after.pdf"));
        // The check looks for "Alpha" alone, so no part of the redacted page's words may survive,
        // while "Beta page" must come through unchanged.
        assertFalse(after, after.contains("Alpha"));
        assertTrue(after, after.contains("Beta page"));
    }
}
