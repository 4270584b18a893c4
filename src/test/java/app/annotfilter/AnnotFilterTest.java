/*
 * Builds a Letter-size PDF with a filled blue square over the page centre and a red ink stroke
 * away from it, then opens it in the viewer. The test reads the centre pixel, opens the annotation
 * filter, checks that both types are listed and checked, and unchecks Rectangle. It then expects
 * the centre to show the white page. Native graphics mode makes drawing produce real pixels.
 */
package app.annotfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import androidx.recyclerview.widget.RecyclerView;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.controls.DocumentActivity;
import com.soldebex.pdf.controls.ViewerTestSupport;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.color.PDColor;
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationInk;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationSquare;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The viewer's annotation filter lists the document's types; unchecking one hides those annotations. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnnotFilterTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Lays the view out at 400x600 and converts page point (306, 396) on page 1 to screen
     * coordinates; that point is the centre of a 612x792 Letter page. It then draws the whole view
     * into a bitmap and returns that pixel.
     */
    private static int pixelAtPageCentre(PDFViewCtrl view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 600);
        // Lets work posted by the layout run before the view is drawn.
        ShadowLooper.idleMainLooper();
        double[] centre = view.convPagePtToScreenPt(306, 396, 1);
        Bitmap bitmap = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel((int) centre[0], (int) centre[1]);
    }

    @Test
    public void uncheckingATypeHidesItsAnnotations() throws Exception {
        File file = tmp.newFile("annots.pdf");
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage(PDRectangle.LETTER);
            doc.addPage(page);
            PDColor blue = new PDColor(new float[] {0, 0, 1}, PDDeviceRGB.INSTANCE);
            PDAnnotationSquare square = new PDAnnotationSquare();
            // PDRectangle takes x, y, width and height, so the square spans 206..406 by 296..496
            // and covers the centre point (306, 396).
            square.setRectangle(new PDRectangle(206, 296, 200, 200));
            square.setColor(blue);
            // Filling the interior makes the centre pixel itself blue, not just the border.
            square.setInteriorColor(blue);
            // Gives the annotation an appearance stream for the viewer to draw.
            square.constructAppearances(doc);
            PDAnnotationInk ink = new PDAnnotationInk();
            // The ink spans 50..150 on both axes, far from the centre, so only the square decides
            // the sampled pixel.
            ink.setRectangle(new PDRectangle(50, 50, 100, 100));
            ink.setInkList(new float[][] {{60, 60, 140, 140}});
            ink.setColor(new PDColor(new float[] {1, 0, 0}, PDDeviceRGB.INSTANCE));
            ink.constructAppearances(doc);
            page.getAnnotations().add(square);
            page.getAnnotations().add(ink);
            doc.save(file);
        }
        DocumentActivity activity = ViewerTestSupport.open(file);
        PDFViewCtrl view = ViewerTestSupport.tab(activity).pdfViewCtrl;
        // The blue baseline shows the square is drawn before any filtering.
        assertEquals(Color.BLUE, pixelAtPageCentre(view));

        assertTrue(ViewerTestSupport.clickMenu(activity, R.id.viewer_annot_filter));
        AnnotFilterFragment filter = (AnnotFilterFragment) activity.getViewerFragment().getChildFragmentManager().findFragmentByTag(AnnotFilterFragment.TAG);
        assertNotNull(filter);
        RecyclerView list = filter.requireView().findViewById(R.id.annot_filter_list);
        // The list is measured and laid out by hand so that its rows exist as child views.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 400, 2000);
        List<String> boxes = new ArrayList<>();
        CheckBox rectangle = null;
        // Only CheckBox children count; each is recorded as its text plus "+" if checked or "-" if
        // not.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof CheckBox) {
                CheckBox box = (CheckBox) list.getChildAt(i);
                boxes.add(box.getText() + (box.isChecked() ? "+" : "-"));
                if (box.getText().toString().equals("Rectangle")) {
                    rectangle = box;
                }
            }
        }
        // Both annotation types are listed, both are checked, and Rectangle comes first.
        assertEquals(List.of("Rectangle+", "Ink+"), boxes);
        // Unchecking Rectangle and idling the looper lets the filter take effect before the pixel
        // is read again.
        rectangle.performClick();
        ShadowLooper.idleMainLooper();

        // With the square hidden, the centre shows the white page.
        assertEquals(Color.WHITE, pixelAtPageCentre(view));
    }
}
