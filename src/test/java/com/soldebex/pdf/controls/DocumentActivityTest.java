package com.soldebex.pdf.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import app.bookmark.DocumentFragment;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import com.soldebex.pdf.PDFViewCtrl;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import androidx.core.content.FileProvider;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.poi.sl.usermodel.ShapeType;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFAutoShape;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import viewer.ViewerConfig;

/** The viewer opens what `w` hands it: a PDF or a presentation shows its pages, a damaged file its error; its edits are kept on leaving. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private DocumentActivity open(File file, ViewerConfig config) {
        DocumentActivity activity = viewer(Uri.fromFile(file), config).get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static ActivityController<DocumentActivity> viewer(Uri uri, ViewerConfig config) {
        Application app = RuntimeEnvironment.getApplication();
        DocumentActivity.w(app, uri, config);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(DocumentActivity.class, intent).setup();
    }

    private static File twoPages(File file) throws Exception {
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.addPage(new PDPage());
            doc.save(file);
        }
        return file;
    }

    private static void deleteCurrentPage(DocumentActivity activity) {
        ViewerTestSupport.clickMenu(activity, R.id.viewer_delete_page);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static DocumentFragment tab(DocumentActivity activity) {
        return activity.getViewerFragment().getPdfViewFragment();
    }

    private static int centrePixel(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 600);
        ShadowLooper.idleMainLooper();
        Bitmap bitmap = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(200, 300);
    }

    @Test
    public void opensAPdfAndTurnsToItsSecondPage() throws Exception {
        File file = tmp.newFile("two.pdf");
        try (PDDocument doc = new PDDocument()) {
            for (float[] rgb : new float[][] {{1, 0, 0}, {0, 0, 1}}) {
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.setNonStrokingColor(rgb[0], rgb[1], rgb[2]);
                    cs.addRect(0, 0, page.getMediaBox().getWidth(), page.getMediaBox().getHeight());
                    cs.fill();
                }
            }
            doc.save(file);
        }
        DocumentFragment tab = tab(open(file, null));
        PDFViewCtrl view = tab.pdfViewCtrl;
        assertEquals(2, tab.documentPageCount);
        assertEquals(1, view.getCurrentPage());
        assertEquals(Color.RED, centrePixel(view));

        tab.goToPage(2, false);
        ShadowLooper.idleMainLooper();
        assertEquals(2, view.getCurrentPage());
        assertEquals(Color.BLUE, centrePixel(view));
    }

    @Test
    public void opensAPdfFromAContentUriInTheBackground() throws Exception {
        File file = tmp.newFile("picked.pdf");
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.addPage(new PDPage());
            doc.save(file);
        }
        Application app = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("content://picker/document/7");
        shadowOf(app.getContentResolver()).registerInputStream(uri, new java.io.FileInputStream(file));
        DocumentActivity.w(app, uri, null);
        DocumentActivity activity = Robolectric.buildActivity(DocumentActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        DocumentFragment tab = tab(activity);
        for (int i = 0; i < 100 && tab.pdfDoc == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, tab.documentPageCount);
    }

    @Test
    public void anEditedPdfIsSavedOnLeavingAndReopensWithTheEdit() throws Exception {
        File file = twoPages(tmp.newFile("edited.pdf"));
        ActivityController<DocumentActivity> viewer = viewer(Uri.fromFile(file), null);
        deleteCurrentPage(viewer.get());
        viewer.pause().stop().destroy();
        assertEquals(1, tab(open(file, null)).documentPageCount);
    }

    @Test
    public void aPdfFromAContentUriGetsItsEditWrittenBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = twoPages(new File(app.getCacheDir(), "shared.pdf"));
        ActivityController<DocumentActivity> viewer = viewer(FileProvider.getUriForFile(app, app.getPackageName() + ".provider", file), null);
        DocumentFragment tab = tab(viewer.get());
        waitFor(() -> tab.documentPageCount == 2);
        deleteCurrentPage(viewer.get());
        viewer.pause().stop().destroy();
        waitFor(() -> tab.uriSynced);
        assertTrue(tab.savedToUri && !tab.saveFailed);
        try (PDDocument doc = Loader.loadPDF(file)) {
            assertEquals(1, doc.getNumberOfPages());
        }
    }

    @Test
    public void opensAPresentationAsOnePagePerSlideIntoTheCache() throws Exception {
        File file = tmp.newFile("two.pptx");
        try (XMLSlideShow show = new XMLSlideShow(); FileOutputStream out = new FileOutputStream(file)) {
            for (int i = 0; i < 2; i++) {
                XSLFAutoShape box = show.createSlide().createAutoShape();
                box.setShapeType(ShapeType.RECT);
                box.setAnchor(new java.awt.Rectangle(0, 0, show.getPageSize().width, show.getPageSize().height));
                box.setFillColor(java.awt.Color.GREEN);
            }
            show.write(out);
        }
        ViewerConfig config = new ViewerConfig();
        config.cachePath = tmp.newFolder("cache").getPath();
        DocumentFragment tab = tab(open(file, config));
        assertEquals(2, tab.documentPageCount);
        assertEquals(1, tab.pdfViewCtrl.getCurrentPage());
        assertEquals(Color.GREEN, centrePixel(tab.pdfViewCtrl));
        assertTrue(new File(config.cachePath, "two.pdf").isFile());
    }

    @Test
    public void aDamagedFileShowsTheOpenError() throws Exception {
        File file = tmp.newFile("broken.pdf");
        Files.write(file.toPath(), "%PDF-1.7 not really".getBytes());
        DocumentActivity activity = open(file, null);
        TextView error = activity.findViewById(R.id.doc_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.viewer_open_error), error.getText().toString());
        assertEquals(1, tab(activity).openError);
        assertTrue(activity.getWindow().getDecorView().isShown() && !activity.isFinishing());
    }
}
