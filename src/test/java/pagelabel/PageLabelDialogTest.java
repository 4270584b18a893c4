/*
 * Opens a PDF built by BookmarksFragmentTest.outlinePdf in the viewer, taps the page-labels item
 * and works the PageLabelDialog found under the tag page_labels in the viewer fragment's child
 * manager. The preview starts as plain numbers. Changing the from, to and prefix fields updates
 * the preview and enables or disables OK. OK writes labels that PageLabel.GetLabel then reads from
 * the tab's document, which is also marked edited.
 */
package pagelabel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;
import app.bookmark.BookmarksFragmentTest;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PageLabel;
import com.soldebex.pdf.controls.DocumentActivity;
import com.soldebex.pdf.controls.ViewerTestSupport;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The viewer's page labels: a range set in the form becomes the labels of its pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageLabelDialogTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aLabelRangeShowsAsThePageLabels() throws Exception {
        DocumentActivity activity = ViewerTestSupport.open(BookmarksFragmentTest.outlinePdf(tmp.newFile("labels.pdf")));
        assertTrue(ViewerTestSupport.clickMenu(activity, R.id.viewer_page_labels));
        PageLabelDialog fragment = (PageLabelDialog) activity.getViewerFragment().getChildFragmentManager().findFragmentByTag("page_labels");
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        EditText from = dialog.findViewById(R.id.page_label_from);
        EditText to = dialog.findViewById(R.id.page_label_to);
        TextView preview = dialog.findViewById(R.id.page_label_preview);
        assertEquals("1, 2, 3, ...", preview.getText().toString());

        // An end of 4 is rejected while 3 is accepted below, and OK stays disabled while the error
        // stands.
        to.setText("4");
        assertNotNull(to.getError());
        assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        from.setText("2");
        to.setText("3");
        ((EditText) dialog.findViewById(R.id.page_label_prefix)).setText("A-");
        // The preview restarts numbering at 1 after the prefix, though the range starts on page 2.
        assertEquals("A-1, A-2, A-3, ...", preview.getText().toString());
        assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs what the click posted before the labels are read.
        ShadowLooper.idleMainLooper();

        PDFDoc doc = ViewerTestSupport.tab(activity).pdfViewCtrl.getDoc();
        // Page 1 is outside the range and keeps its number; pages 2 and 3 become A-1 and A-2.
        assertArrayEquals(new String[]{"1", "A-1", "A-2"}, new String[]{PageLabel.GetLabel(doc, 1), PageLabel.GetLabel(doc, 2), PageLabel.GetLabel(doc, 3)});
        assertTrue(ViewerTestSupport.tab(activity).edited);
    }
}
