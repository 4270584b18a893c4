/*
 * Drives the viewer's annotation toolbar on a one-page Letter PDF whose only content is a
 * horizontal line from (100,100) to (300,100). Toolbar buttons are pressed by menu id, and
 * gestures are sent as touch events whose page points are converted to screen points on page 1.
 * Results are read back in three ways: as the page's annotation subtype codes, from the saved file
 * through PDFBox, or from the pixels of the drawn view. The tests cover drawing and saving, undo
 * and redo through the menu items' enabled states, zero-length strokes, snapping to the existing
 * line, and when a tool stays active or drops back to PAN.
 */
package com.soldebex.pdf.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import app.bookmark.AnnotFragment;
import app.bookmark.DocumentFragment;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.Page;
import com.soldebex.pdf.controls.DocumentActivity;
import com.soldebex.pdf.controls.ViewerTestSupport;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLine;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import toolbarview.ToolbarView;

/** The viewer's annotation toolbar: tools draw on page 1, undo and redo step back and forth. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnnotationToolbarTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Both fields are set by open(), which every test calls first; the helpers below read them.
     */
    private DocumentActivity activity;
    private DocumentFragment tab;

    private void open() throws Exception {
        File file = tmp.newFile("doc.pdf");
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage(PDRectangle.LETTER);
            doc.addPage(page);
            try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                // The end of this line, (300, 100), is the point the snapping test drags close to.
                cs.moveTo(100, 100);
                cs.lineTo(300, 100);
                cs.stroke();
            }
            doc.save(file);
        }
        activity = ViewerTestSupport.open(file);
        tab = ViewerTestSupport.tab(activity);
        // The menu item must exist and open the annotation toolbar, since clickMenu returns false
        // when the menu lacks the item.
        assertTrue(ViewerTestSupport.clickMenu(activity, R.id.viewer_annotate));
    }

    private ToolbarView toolbar() {
        return activity.findViewById(R.id.viewer_annot_toolbar);
    }

    private void tap(int buttonId) {
        // The item is fired as a tap would fire it, and pending main-looper work then runs so the
        // tool change has taken effect before the next step.
        toolbar().getMenu().performIdentifierAction(buttonId, 0);
        ShadowLooper.idleMainLooper();
    }

    /** A finger goes down at the first page point, through the others and up at the last. */
    private void drag(float... pagePoints) {
        long down = SystemClock.uptimeMillis();
        // Points come as x, y pairs. With n points, the first is sent as DOWN, the last as UP and
        // the rest as MOVE, all with one shared down time. Two points give DOWN then UP, and an
        // odd trailing value is ignored.
        int n = pagePoints.length / 2;
        for (int i = 0; i < n; i++) {
            double[] s = tab.pdfViewCtrl.convPagePtToScreenPt(pagePoints[2 * i], pagePoints[2 * i + 1], 1);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == n - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Events are 300 ms apart, so a four-point stroke spans 900 ms.
            MotionEvent e = MotionEvent.obtain(down, down + 300L * i, action, (float) s[0], (float) s[1], 0);
            tab.pdfViewCtrl.dispatchTouchEvent(e);
            // Each event is recycled after dispatch, since obtain takes events from a pool.
            e.recycle();
        }
        ShadowLooper.idleMainLooper();
    }

    private List<String> subtypes() throws Exception {
        // The codes are collected as strings in annotation order, so they can be compared with
        // lists such as ["14", "4"].
        Page page = tab.pdfDoc.A(1);
        List<String> types = new ArrayList<>();
        for (int i = 0; i < page.getNumAnnots(); i++) {
            types.add(String.valueOf(page.getAnnot(i).i()));
        }
        return types;
    }

    @Test
    public void inkAndRectangleAreSavedAndUndoRedoStepsThem() throws Exception {
        open();
        assertEquals(View.VISIBLE, toolbar().getVisibility());
        // 8013 starts out disabled and becomes enabled once an annotation has been drawn.
        assertFalse(toolbar().getMenu().findItem(8013).isEnabled());

        tap(8001);
        // A four-point stroke with 8001 and a three-point drag with 8003 each add one annotation,
        // checked in that order.
        drag(100, 600, 140, 620, 180, 600, 220, 640);
        tap(8003);
        drag(300, 300, 350, 260, 400, 200);
        assertEquals(List.of("14", "4"), subtypes());
        assertTrue(tab.edited);

        File saved = tmp.newFile("saved.pdf");
        // PDFBox then reads saved.pdf independently, so the same two annotations are checked by
        // their standard subtype names, Ink then Square, rather than by the viewer's codes.
        tab.pdfDoc.d0(saved.getPath(), 0);
        try (PDDocument doc = Loader.loadPDF(saved)) {
            List<String> types = new ArrayList<>();
            for (PDAnnotation a : doc.getPage(0).getAnnotations()) {
                types.add(a.getSubtype());
            }
            assertEquals(List.of("Ink", "Square"), types);
        }

        assertTrue(toolbar().getMenu().findItem(8013).isEnabled());
        // 8013 removes the last annotation and enables 8014. Tapping 8014 brings the annotation
        // back and disables 8014 again.
        tap(8013);
        assertEquals(List.of("14"), subtypes());
        assertTrue(toolbar().getMenu().findItem(8014).isEnabled());
        tap(8014);
        assertEquals(List.of("14", "4"), subtypes());
        assertFalse(toolbar().getMenu().findItem(8014).isEnabled());
    }

    /** Whether a pixel within 3 px of the page point's screen point is not white, as the view draws now. */
    private boolean inkedNear(float x, float y) {
        PDFViewCtrl view = tab.pdfViewCtrl;
        double[] s = view.convPagePtToScreenPt(x, y, 1);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        for (int d = -3; d <= 3; d++) {
            // Seven pixels in a vertical column, from y-3 to y+3, are tested at the point's x,
            // which allows for the outline's thickness and for rounding.
            if (bitmap.getPixel((int) s[0], (int) s[1] + d) != Color.WHITE) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aDrawnRectangleAndItsUndoShowAtOnce() throws Exception {
        open();
        tap(8003);
        drag(200, 300, 400, 500);
        // (300, 500) lies midway along the edge from (200, 500) to the drag's end corner (400,
        // 500), so it is on the outline rather than inside the rectangle.
        assertTrue(inkedNear(300, 500));
        tap(8013);
        // Only the idle inside tap runs between the undo and this check, so the view must drop the
        // shape without any further work.
        assertFalse(inkedNear(300, 500));
    }

    @Test
    public void aStrokeWithoutLengthAddsNothing() throws Exception {
        open();
        tap(8001);
        // Down and up at the same point must add no annotation, leave the tab unedited and leave
        // nothing to undo.
        drag(100, 600, 100, 600);
        assertEquals(List.of(), subtypes());
        assertFalse(tab.edited);
        assertFalse(toolbar().getMenu().findItem(8013).isEnabled());
    }

    @Test
    public void withTheLineStylesSnappingOnALineEndLandsOnTheDrawnLinesEnd() throws Exception {
        open();
        tap(8004);
        // The selected preset tapped again opens the line tool's style dialog; its snapping switch is turned on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // idleFor also runs main-looper tasks due within the next 300 ms, not only those due now,
        // before the preset container is searched.
        ViewGroup presets = activity.findViewById(R.id.preset_button_container);
        ((ViewGroup) presets.getChildAt(0)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The style dialog is found under the tag v7.c among the viewer fragment's child
        // fragments, and its positive button confirms the switch change.
        AnnotFragment style = (AnnotFragment) activity.getViewerFragment().getChildFragmentManager().findFragmentByTag("v7.c");
        style.snappingSwitch.performClick();
        ((AlertDialog) style.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The drag ends at (303, 103), 3 points off on each axis from the drawn line's end. With
        // snapping on, the stored end must be (300, 100) within 0.5, while the start stays at its
        // touched point within 1.
        drag(400, 500, 350, 300, 303, 103);
        assertEquals(List.of("3"), subtypes());
        // The annotation's dictionary is wrapped by PDFBox so the line's endpoints can be read as
        // x1, y1, x2, y2.
        PDAnnotationLine saved = (PDAnnotationLine) PDAnnotation.createAnnotation(tab.pdfDoc.A(1).getAnnot(0).h().cos());
        float[] line = saved.getLine();
        assertEquals(400, line[0], 1);
        assertEquals(500, line[1], 1);
        assertEquals(300, line[2], 0.5);
        assertEquals(100, line[3], 0.5);
    }

    @Test
    public void theSmartPenStaysOnAfterEachStroke() throws Exception {
        open();
        tap(8002);
        drag(100, 600, 140, 620, 180, 600);
        drag(100, 500, 140, 520, 180, 500);
        // Two strokes give two annotations and the button stays checked; tapping it once more
        // turns the tool back to PAN.
        assertEquals(List.of("14", "14"), subtypes());
        assertTrue(toolbar().getMenu().findItem(8002).isChecked());
        tap(8002);
        assertEquals(ToolManager.ToolMode.PAN, tab.toolManager.getTool().getToolMode());
    }

    @Test
    public void aRectangleIsOutlinedWhileItIsDragged() throws Exception {
        open();
        tap(8003);
        PDFViewCtrl view = tab.pdfViewCtrl;
        double[] a = view.convPagePtToScreenPt(200, 300, 1), b = view.convPagePtToScreenPt(400, 500, 1);
        long down = SystemClock.uptimeMillis();
        // Only DOWN and MOVE are sent, so the view is drawn in the middle of the drag, before any
        // UP.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, (float) a[0], (float) a[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 300, MotionEvent.ACTION_MOVE, (float) b[0], (float) b[1], 0));
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Rows from 2 above to 3 below the upper screen edge are scanned at the rectangle's middle
        // x. Every such pixel must have full red, and at least one must have green under 128.
        // White (255,255,255) cannot pass that second check, so a red-toned edge must be drawn.
        int top = (int) Math.min(a[1], b[1]), green = 255;
        for (int y = top - 2; y <= top + 3; y++) {
            int edge = bitmap.getPixel((int) ((a[0] + b[0]) / 2), y);
            assertEquals(255, Color.red(edge));
            green = Math.min(green, Color.green(edge));
        }
        assertTrue(green < 128);
        // The centre staying white shows that the shape is outlined, not filled, while it is being
        // dragged.
        assertEquals(Color.WHITE, bitmap.getPixel((int) ((a[0] + b[0]) / 2), (int) ((a[1] + b[1]) / 2)));
    }

    @Test
    public void theRectangleButtonIsUncheckedWhenItsShapeIsDrawn() throws Exception {
        open();
        tap(8003);
        assertTrue(toolbar().getMenu().findItem(8003).isChecked());
        drag(200, 300, 400, 500);
        // Unlike 8002, this tool returns to PAN after a single shape, and its button is unchecked.
        assertEquals(ToolManager.ToolMode.PAN, tab.toolManager.getTool().getToolMode());
        assertFalse(toolbar().getMenu().findItem(8003).isChecked());
    }
}
