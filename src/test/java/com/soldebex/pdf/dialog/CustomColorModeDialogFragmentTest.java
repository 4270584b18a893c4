/*
 * Checks the viewer's colour mode by rendering a one-page PDF filled entirely with red and reading
 * the pixel at the centre of the view. The dialog is opened from the toolbar menu and found by its
 * fragment tag. A preset is then chosen in its grid and apply is pressed. Reset asks for
 * confirmation in an alert, and apply must follow before the change takes effect. The second test
 * opens the same file again after applying, so the chosen colours must carry over to the new
 * activity.
 */
package com.soldebex.pdf.dialog;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import com.soldebex.pdf.controls.DocumentActivity;
import com.soldebex.pdf.controls.ViewerTestSupport;
import java.io.File;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The viewer's colour mode: the night preset draws the page in other colours; reset and apply restore them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomColorModeDialogFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Lays the view out at exactly 400 x 600 and runs pending main-looper work so drawing sees the
     * finished layout, then returns the pixel at (200, 300), the centre. Unlike
     * ViewerTestSupport.screen, it does not shift the canvas by the view's scroll.
     */
    private static int centrePixel(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 600);
        ShadowLooper.idleMainLooper();
        Bitmap bitmap = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(200, 300);
    }

    private static CustomColorModeDialogFragment openDialog(DocumentActivity activity) {
        ViewerTestSupport.clickMenu(activity, R.id.viewer_color_mode);
        // The dialog is a child fragment of the viewer fragment, stored under the tag
        // custom_color_mode.
        return (CustomColorModeDialogFragment) activity.getViewerFragment().getChildFragmentManager().findFragmentByTag("custom_color_mode");
    }

    private static void click(CustomColorModeDialogFragment dialog, int id) {
        dialog.getDialog().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The whole media box is filled with pure red, so every pixel the page covers, the centre
     * included, reads Color.RED in the normal colour mode.
     */
    private File redPdf() throws Exception {
        File file = tmp.newFile("red.pdf");
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage();
            doc.addPage(page);
            try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                cs.setNonStrokingColor(1f, 0f, 0f);
                cs.addRect(0, 0, page.getMediaBox().getWidth(), page.getMediaBox().getHeight());
                cs.fill();
            }
            doc.save(file);
        }
        return file;
    }

    @Test
    public void nightPresetChangesThePixelsAndResetRestoresThem() throws Exception {
        DocumentActivity activity = ViewerTestSupport.open(redPdf());
        View view = ViewerTestSupport.tab(activity).pdfViewCtrl;
        assertEquals(Color.RED, centrePixel(view));

        CustomColorModeDialogFragment dialog = openDialog(activity);
        GridView presets = dialog.getDialog().findViewById(R.id.colormode_presets);
        // Clicks position 1 of the presets grid, with id 1 and a null view.
        presets.performItemClick(null, 1, 1);
        click(dialog, R.id.colormode_apply);
        // Cyan (0,255,255) is red (255,0,0) with each channel taken from 255, so a cyan centre
        // shows that the preset's colours were applied.
        assertEquals(Color.CYAN, centrePixel(view));

        dialog = openDialog(activity);
        click(dialog, R.id.colormode_reset);
        AlertDialog question = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Confirming the alert performs the reset, and apply must still be pressed afterwards for
        // the centre to read red again.
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        click(dialog, R.id.colormode_apply);
        assertEquals(Color.RED, centrePixel(view));
    }

    @Test
    public void aDocumentOpenedAfterTheCustomModeIsDrawnInTheKeptColours() throws Exception {
        File file = redPdf();
        CustomColorModeDialogFragment dialog = openDialog(ViewerTestSupport.open(file));
        ((GridView) dialog.getDialog().findViewById(R.id.colormode_presets)).performItemClick(null, 1, 1);
        click(dialog, R.id.colormode_apply);

        // A fresh activity is opened for the same file, and its view must already draw cyan
        // without the dialog being opened again.
        assertEquals(Color.CYAN, centrePixel(ViewerTestSupport.tab(ViewerTestSupport.open(file)).pdfViewCtrl));
    }
}
