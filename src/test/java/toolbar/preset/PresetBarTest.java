/*
 * openInk writes a Letter-size one-page PDF, opens it in the viewer, shows the annotation toolbar
 * and runs its menu item 8001. It then returns the PresetActionButton in the cell at index of
 * preset_button_container, which must hold four cells. The activity, tab and toolbar fields it
 * sets are what the tests use afterwards. The first test taps the second preset and checks the
 * selection, the FreehandCreate tool's colour and thickness, and the Ink annotation PDFBox reads
 * back after a stroke; it then closes the bar and expects the pan tool. The second taps the
 * already checked first preset and edits it in PresetStyleDialog.
 */
package toolbar.preset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import app.bookmark.DocumentFragment;
import app.bookmark.ViewerFragment;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import com.soldebex.pdf.controls.DocumentActivity;
import com.soldebex.pdf.controls.ViewerTestSupport;
import com.soldebex.pdf.tools.FreehandCreate;
import com.soldebex.pdf.tools.ToolManager;
import java.io.File;
import java.time.Duration;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import preset.dialog.PresetStyleDialog;
import toolbarview.ToolbarView;

/** The preset bar of the ink tool: a preset tapped styles the tool and its strokes; closing pans. */
@RunWith(RobolectricTestRunner.class)
public class PresetBarTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private DocumentActivity activity;
    private DocumentFragment tab;
    private ToolbarView toolbar;

    /** Opens a one-page PDF, the annotation toolbar and its ink tool; gives the ink preset at index. */
    private PresetActionButton openInk(int index) throws Exception {
        File file = tmp.newFile("doc.pdf");
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage(PDRectangle.LETTER));
            doc.save(file);
        }
        activity = ViewerTestSupport.open(file);
        tab = ViewerTestSupport.tab(activity);
        assertTrue(ViewerTestSupport.clickMenu(activity, R.id.viewer_annotate));
        toolbar = activity.findViewById(R.id.viewer_annot_toolbar);
        toolbar.getMenu().performIdentifierAction(8001, 0);
        // idleFor advances the looper clock by 300 ms, so tasks delayed within that time also run,
        // which idleMainLooper would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.preset_bar_container).getVisibility());
        ViewGroup row = activity.findViewById(R.id.preset_button_container);
        assertEquals(4, row.getChildCount());
        // Each cell is a ViewGroup whose first child is the button.
        return (PresetActionButton) ((ViewGroup) row.getChildAt(index)).getChildAt(0);
    }

    @Test
    public void aPresetStylesTheInkToolAndItsStroke() throws Exception {
        PresetActionButton second = openInk(1);
        View bar = activity.findViewById(R.id.preset_bar_container);
        second.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(second.isChecked());
        // The group's selected entry must be 1, the index passed to openInk.
        assertEquals(1, (int) ((ViewerFragment) tab.viewer).annotToolbar.annotStyleSource.getCurrentGroup().getSelectedEntry().second);
        FreehandCreate ink = (FreehandCreate) tab.toolManager.getTool();
        // 0xFF1E88E5 is an opaque colour whose red, green and blue bytes 0x1E, 0x88 and 0xE5 are
        // checked again on the saved annotation.
        assertEquals(0xFF1E88E5, ink.color);
        assertEquals(3f, ink.thickness, 0f);

        // All events share one down time, with event times 300 ms apart: 0, 300 and 600.
        long down = SystemClock.uptimeMillis();
        float[][] points = {{100, 600}, {150, 620}, {200, 600}};
        for (int i = 0; i < points.length; i++) {
            // Each page point on page 1 becomes a screen point; the first is sent as down, the
            // last as up and the middle as move.
            double[] s = tab.pdfViewCtrl.convPagePtToScreenPt(points[i][0], points[i][1], 1);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(down, down + 300L * i, action, (float) s[0], (float) s[1], 0);
            tab.pdfViewCtrl.dispatchTouchEvent(e);
            e.recycle();
        }
        ShadowLooper.idleMainLooper();
        File saved = tmp.newFile("saved.pdf");
        tab.pdfDoc.d0(saved.getPath(), 0);
        try (PDDocument doc = Loader.loadPDF(saved)) {
            PDAnnotationMarkup annot = (PDAnnotationMarkup) doc.getPage(0).getAnnotations().get(0);
            assertEquals("Ink", annot.getSubtype());
            float[] rgb = annot.getColor().getComponents();
            // PDF colour components are floats from 0 to 1; times 255 and rounded gives the bytes
            // back, e.g. 0x88 is 136, stored as about 0.533.
            assertEquals(0x1E, Math.round(rgb[0] * 255));
            assertEquals(0x88, Math.round(rgb[1] * 255));
            assertEquals(0xE5, Math.round(rgb[2] * 255));
            assertEquals(3f, annot.getBorderStyle().getWidth(), 0f);
        }

        toolbar.getMenu().performIdentifierAction(8001, 0);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.close_container).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Closing returns the tool to PAN and hides the bar with GONE.
        assertEquals(ToolManager.ToolMode.PAN, tab.toolManager.getTool().getToolMode());
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void theSelectedPresetTappedAgainIsEditedAndTheToolTakesTheEdit() throws Exception {
        PresetActionButton first = openInk(0);
        // The first preset is checked after opening, so tapping it again opens its editor instead.
        assertTrue(first.isChecked());
        first.performClick();
        ShadowLooper.idleMainLooper();
        PresetStyleDialog dialog = (PresetStyleDialog) ((Fragment) tab.viewer).getChildFragmentManager().findFragmentByTag("v7.c");
        dialog.thickness.setProgress(8);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Progress 8 on the thickness bar arrives as thickness 8 on the tool.
        assertEquals(8f, tab.toolManager.getTool().thickness, 0f);
    }
}
