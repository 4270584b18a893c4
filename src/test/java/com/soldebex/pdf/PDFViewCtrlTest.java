/*
 * Drives PDFViewCtrl under Robolectric with native graphics. Each test builds its documents on the
 * fly with PDFBox or Apache POI in a temporary folder, loads them into a view laid out at 400 by
 * 600 pixels, and idles the main looper so any work the calls posted runs before the checks.
 * Results are read from the view's getters, from a listener, or from the centre pixel of a
 * software draw, which tells by its colour which page is showing.
 */
package com.soldebex.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.apache.poi.sl.usermodel.ShapeType;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFAutoShape;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** PDFViewCtrl shows a document: its pages, turning to a page, zooming, and the page's pixels on the view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PDFViewCtrlTest {
    /**
     * TemporaryFolder gives each test a fresh directory that is deleted afterwards, so the fixed
     * names two.pdf, two.pptx and text.pdf never collide.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Two pages of different sizes, each filled with one colour. */
    private File twoPages() throws Exception {
        File file = tmp.newFile("two.pdf");
        try (PDDocument doc = new PDDocument()) {
            // Each row is width and height in points, then the fill's red, green and blue from 0
            // to 1: page one is 200 by 300 red, page two 300 by 150 blue.
            float[][] pages = {{200, 300, 1, 0, 0}, {300, 150, 0, 0, 1}};
            for (float[] p : pages) {
                PDPage page = new PDPage(new PDRectangle(p[0], p[1]));
                doc.addPage(page);
                // The content stream must be closed before the next page is added and before the
                // save, which try-with-resources ensures.
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.setNonStrokingColor(p[2], p[3], p[4]);
                    // The rectangle covers the whole media box, so every drawn pixel of the page
                    // has its one colour.
                    cs.addRect(0, 0, p[0], p[1]);
                    cs.fill();
                }
            }
            doc.save(file);
        }
        return file;
    }

    /** A presentation of two slides, each covered by a green rectangle. */
    private File twoSlides() throws Exception {
        File file = tmp.newFile("two.pptx");
        try (XMLSlideShow show = new XMLSlideShow(); FileOutputStream out = new FileOutputStream(file)) {
            for (int i = 0; i < 2; i++) {
                XSLFAutoShape box = show.createSlide().createAutoShape();
                box.setShapeType(ShapeType.RECT);
                // The anchor spans the full slide size, so the green fill covers each slide edge
                // to edge.
                box.setAnchor(new java.awt.Rectangle(0, 0, show.getPageSize().width, show.getPageSize().height));
                box.setFillColor(java.awt.Color.GREEN);
            }
            show.write(out);
        }
        return file;
    }

    /**
     * Measures and lays out the view at exactly 400 by 600 before any document is set; without
     * this its size would be zero and the bitmap in centrePixel could not be created.
     */
    private static PDFViewCtrl shown(Activity activity) {
        PDFViewCtrl view = new PDFViewCtrl(activity, null);
        activity.setContentView(view);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 600);
        return view;
    }

    /**
     * Renders the view into an off-screen ARGB bitmap of its own size and reads the middle pixel,
     * 200, 300 for the 400 by 600 layout.
     */
    private static int centrePixel(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // As the window draws it: moved by the view's scroll
        canvas.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(canvas);
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    @Test
    public void showsPagesTurnsZoomsAndDrawsThePage() throws Exception {
        PDFViewCtrl view = shown(Robolectric.buildActivity(Activity.class).setup().get());

        view.setDoc(new PDFDoc(twoPages().getPath()));
        // Idling runs whatever setDoc posted to the main looper, so the page count and pixels
        // below reflect the loaded document.
        ShadowLooper.idleMainLooper();
        // Pages count from 1, and the first is current right after loading.
        assertEquals(2, view.getPageCount());
        assertEquals(1, view.getCurrentPage());
        // Page one is red throughout, so a red centre shows it is drawn under the view's middle.
        assertEquals(Color.RED, centrePixel(view));

        // The test expects true and, once the looper has idled, page 2 current with blue at the
        // centre.
        assertTrue(view.s(0, 2, false));
        ShadowLooper.idleMainLooper();
        assertEquals(2, view.getCurrentPage());
        assertEquals(Color.BLUE, centrePixel(view));

        // The zoom chosen at load is read back and doubled; getZoom must return exactly that,
        // within 1e-9.
        double fit = view.getZoom();
        view.setZoom(fit * 2);
        ShadowLooper.idleMainLooper();
        assertEquals(fit * 2, view.getZoom(), 1e-9);
        // Page two's fill covers it entirely, so the centre stays blue as long as the doubled zoom
        // keeps the page under the view's middle.
        assertEquals(Color.BLUE, centrePixel(view));
    }

    /** A presentation opened through a universal conversion shows one page per slide, drawn. */
    @Test
    public void opensAPresentationAsOnePagePerSlide() throws Exception {
        PDFViewCtrl view = shown(Robolectric.buildActivity(Activity.class).setup().get());
        // The presentation path and 0L go to Convert.UniversalConversion, whose result is wrapped
        // in a DocumentConversion and handed to n1.
        view.n1(new DocumentConversion(Convert.UniversalConversion(twoSlides().getPath(), 0L)));
        ShadowLooper.idleMainLooper();
        assertEquals(2, view.getPageCount());
        // Both slides are green edge to edge, so a green centre shows a slide was rendered and not
        // only counted.
        assertEquals(Color.GREEN, centrePixel(view));
    }

    /** A text search turns to the page holding the text and tells the find overlay it was found. */
    @Test
    public void findsTextOnALaterPage() throws Exception {
        // Two pages of PDPage's default letter size, each with one Helvetica line at 72, 700
        // points; only the second holds the word needle.
        File file = tmp.newFile("text.pdf");
        try (PDDocument doc = new PDDocument()) {
            for (String text : new String[] {"nothing here", "the needle is here"}) {
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.beginText();
                    cs.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
                    cs.newLineAtOffset(72, 700);
                    cs.showText(text);
                    cs.endText();
                }
            }
            doc.save(file);
        }
        PDFViewCtrl view = shown(Robolectric.buildActivity(Activity.class).setup().get());
        view.setDoc(new PDFDoc(file.getPath()));
        ShadowLooper.idleMainLooper();
        // A one-element array lets the anonymous listener hand its result out, and -1 marks that
        // no result arrived.
        int[] heard = {-1};
        view.setTextSearchListener(new FindOverlay() {
            public void onSearchStarted() {
            }

            public void onSearchFinished(int result) {
                heard[0] = result;
            }
        });
        // The query is capitalised while the page says needle in lower case, so FOUND arriving
        // shows this search, with these arguments, ignores case.
        view.findText("Needle", false, true, false, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(FindOverlay.FOUND, heard[0]);
        // Page 1 holds no match, so page 2 being current shows the view turned to the match.
        assertEquals(2, view.getCurrentPage());
    }

    /** A thumbnail asked for with N0 reaches the listeners added with B, as the page's pixels. */
    @Test
    public void thumbnailReachesItsListener() throws Exception {
        PDFViewCtrl view = shown(Robolectric.buildActivity(Activity.class).setup().get());
        view.setDoc(new PDFDoc(twoPages().getPath()));
        ShadowLooper.idleMainLooper();
        int[][] heard = new int[1][];
        // The listener keeps the page number, width, height and the middle element of the pixel
        // array.
        view.B((page, width, height, pixels) -> heard[0] = new int[] {page, width, height, pixels[pixels.length / 2]});
        view.N0(2);
        ShadowLooper.idleMainLooper();
        assertEquals(2, heard[0][0]);
        // Page two is 300 by 150 points, so a thumbnail keeping its shape is twice as wide as
        // tall; integer division lets a width of 201 against 100 pass too.
        assertEquals(2, heard[0][1] / heard[0][2]);
        // The middle pixel lies inside page two's blue fill, so the array holds the page's own
        // colours as ARGB ints.
        assertEquals(Color.BLUE, heard[0][3]);
    }
}
