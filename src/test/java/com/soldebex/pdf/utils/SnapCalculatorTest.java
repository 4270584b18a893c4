/*
 * Writes a Letter page with two 100-point squares whose left edges are 200 points apart, shows it
 * in a PDFViewCtrl laid out at 400 by 600 pixels, and drives SnapCalculator directly.
 * prefetchVisiblePages needs the looper and some time to fill pageSnapPoints, so the test polls
 * for page 1 before computing anything. computeSnap then gets a moved rectangle twice: once 5
 * units and once 150 units to the right of the other square's left edge.
 */
package com.soldebex.pdf.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.soldebex.pdf.Annot;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.Rect;
import java.io.File;
import java.util.Collections;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationSquare;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A moved square snaps its left edge onto a nearby square's left edge; a far one does not snap. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SnapCalculatorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void snapsALeftEdgeOntoAnotherSquare() throws Exception {
        File file = tmp.newFile("squares.pdf");
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage(PDRectangle.LETTER);
            doc.addPage(page);
            // Squares at x 100 and 300, y 500, each 100 by 100; PDF y grows upward, so both tops
            // are at y 600.
            for (float x : new float[] {100, 300}) {
                PDAnnotationSquare square = new PDAnnotationSquare();
                square.setRectangle(new PDRectangle(x, 500, 100, 100));
                page.getAnnotations().add(square);
            }
            doc.save(file);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PDFViewCtrl view = new PDFViewCtrl(activity, null);
        activity.setContentView(view);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 600);
        view.setDoc(new PDFDoc(file.getPath()));
        ShadowLooper.idleMainLooper();

        SnapCalculator snap = new SnapCalculator();
        snap.snapEnabled = true;
        snap.prefetchVisiblePages(view);
        // Up to 500 rounds of 10 ms; one snap entry per square makes the expected size 2.
        for (int i = 0; i < 500 && !snap.pageSnapPoints.containsKey(1); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, snap.pageSnapPoints.get(1).size());

        Annot moved = view.getDoc().A(1).getAnnot(1);
        // (100, 600) is the first square's top-left corner in page coordinates, from the
        // rectangles written above.
        double[] otherTopLeft = view.a0(100, 600, 1);
        // Adding the scroll offsets puts the corner in the coordinates of the Rect passed to
        // computeSnap.
        double left = otherTopLeft[0] + view.getScrollX();
        double top = otherTopLeft[1] + view.getScrollY() + 100;
        // A 40 by 40 candidate starting 5 past that left edge; a LEFT snap should move it back by
        // 5, so the asserts expect its first two coordinates at left and left + 40 and its fourth
        // still at top.
        Rect near = new Rect(left + 5, top, left + 45, top + 40);
        SnapResult result = snap.computeSnap(view, moved, near, 1, false, false, true, false, false, false);
        assertEquals(Collections.singleton(SnapSide.LEFT), result.sides);
        assertEquals(left, result.rect.A(), 1);
        assertEquals(left + 40, result.rect.B(), 1);
        assertEquals(top, result.rect.D(), 1e-9);

        Rect far = new Rect(left + 150, top, left + 190, top + 40);
        SnapResult r2 = snap.computeSnap(view, moved, far, 1, false, false, true, false, false, false);
        assertSame(SnapResult.NONE, r2);
        assertTrue(snap.pendingPages.isEmpty());
    }
}
