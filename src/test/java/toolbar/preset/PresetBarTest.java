package toolbar.preset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import app.bookmark.DocumentFragment;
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
import toolbarview.ToolbarView;

/** The preset bar of the ink tool: a preset tapped styles the tool and its strokes; closing pans. */
@RunWith(RobolectricTestRunner.class)
public class PresetBarTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aPresetStylesTheInkToolAndItsStroke() throws Exception {
        File file = tmp.newFile("doc.pdf");
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage(PDRectangle.LETTER));
            doc.save(file);
        }
        DocumentActivity activity = ViewerTestSupport.open(file);
        DocumentFragment tab = ViewerTestSupport.tab(activity);
        assertTrue(ViewerTestSupport.clickMenu(activity, R.id.viewer_annotate));
        ToolbarView toolbar = activity.findViewById(R.id.viewer_annot_toolbar);
        toolbar.getMenu().performIdentifierAction(8001, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        View bar = activity.findViewById(R.id.preset_bar_container);
        assertEquals(View.VISIBLE, bar.getVisibility());
        ViewGroup row = activity.findViewById(R.id.preset_button_container);
        assertEquals(4, row.getChildCount());
        PresetActionButton second = (PresetActionButton) ((ViewGroup) row.getChildAt(1)).getChildAt(0);
        second.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(second.isChecked());
        FreehandCreate ink = (FreehandCreate) tab.toolManager.getTool();
        assertEquals(0xFF1E88E5, ink.color);
        assertEquals(3f, ink.thickness, 0f);

        long down = SystemClock.uptimeMillis();
        float[][] points = {{100, 600}, {150, 620}, {200, 600}};
        for (int i = 0; i < points.length; i++) {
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
            assertEquals(0x1E, Math.round(rgb[0] * 255));
            assertEquals(0x88, Math.round(rgb[1] * 255));
            assertEquals(0xE5, Math.round(rgb[2] * 255));
            assertEquals(3f, annot.getBorderStyle().getWidth(), 0f);
        }

        toolbar.getMenu().performIdentifierAction(8001, 0);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.close_container).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(ToolManager.ToolMode.PAN, tab.toolManager.getTool().getToolMode());
        assertEquals(View.GONE, bar.getVisibility());
    }
}
