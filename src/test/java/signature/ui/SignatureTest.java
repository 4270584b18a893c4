/*
 * Drives SignatureDialog, opened from the viewer's signature item, on a one-page PDF written with
 * PDFBox. openDialog stores the activity in a field that the helpers and asserts read afterwards,
 * so each test starts with it, directly or through typeSignature. create runs the dialog's toolbar
 * item, and touch feeds single events to the drawing pad. Results are checked three ways: through
 * the File array i6_2.e returns for the activity, through the tab's PDFDoc, and through PDFBox
 * renders of pixels. ShadowLooper.idleMainLooper follows most actions so posted work has run
 * before anything is read.
 */
package signature.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import app.bookmark.DocumentFragment;
import com.google.android.gms.internal.ads.i6_2;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.Rect;
import com.soldebex.pdf.controls.DocumentActivity;
import com.soldebex.pdf.controls.ViewerTestSupport;
import java.io.File;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The viewer's signature item: a typed signature is saved, placed, placed again from the saved ones and deleted; an empty one is refused; a drawn one is placed. */
@RunWith(RobolectricTestRunner.class)
public class SignatureTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private DocumentActivity activity;

    /** Opens a one-page PDF and taps the signature item. */
    private SignatureDialog openDialog() throws Exception {
        File file = tmp.newFile("one.pdf");
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.save(file);
        }
        activity = ViewerTestSupport.open(file);
        assertTrue(ViewerTestSupport.clickMenu(activity, R.id.viewer_signature));
        return (SignatureDialog) activity.getSupportFragmentManager().findFragmentByTag("signature_dialog");
    }

    /** Taps the dialog's create item. */
    private static void create(SignatureDialog dialog) {
        Toolbar toolbar = dialog.requireView().findViewById(R.id.signature_toolbar);
        // performIdentifierAction is true only when the item was handled, so the assert fails if
        // create is not in the menu.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.controls_action_edit, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Types text in the dialog's typing mode and taps create. */
    private SignatureDialog typeSignature(String text) throws Exception {
        SignatureDialog dialog = openDialog();
        // Switches the dialog to typing before the text is set.
        dialog.requireView().findViewById(R.id.signature_mode).performClick();
        dialog.signatureHint.setText(text);
        create(dialog);
        return dialog;
    }

    private static void touch(View pad, int action, float x, float y) {
        // Down time and event time are both 0, as is meta state; each call dispatches one event at
        // x, y.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void aTypedSignatureIsSavedAndPlacedOnThePage() throws Exception {
        typeSignature("Jane Doe");

        File[] saved = i6_2.e(activity);
        assertEquals(1, saved.length);
        PDFDoc signature = new PDFDoc(saved[0].getPath());
        Rect box = signature.A(1).c();
        // The two values must stay under 600 and 200, so the saved page is smaller than a full
        // page, as the message says.
        assertTrue("the page is cropped to the text: " + box.m() + " x " + box.a(), box.m() < 600 && box.a() < 200);
        assertEquals(0, signature.A(1).e());
        signature.close();
        // PDFBox counts pages from 0, where the PDFDoc calls above pass 1; the render must have at
        // least one pixel that is not white, and the mask drops alpha so only colour is compared.
        try (PDDocument doc = org.apache.pdfbox.Loader.loadPDF(saved[0])) {
            java.awt.image.BufferedImage image = new org.apache.pdfbox.rendering.PDFRenderer(doc).renderImage(0);
            int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
            assertTrue("the text is inside the crop box", java.util.Arrays.stream(pixels).anyMatch(p -> (p & 0xFFFFFF) != 0xFFFFFF));
        }

        DocumentFragment tab = ViewerTestSupport.tab(activity);
        assertEquals(1, tab.pdfDoc.A(1).e());
        assertEquals(12, tab.pdfDoc.A(1).a(0).i());
        // AP is the PDF key for an appearance dictionary; the assert requires one to be present.
        assertTrue(tab.pdfDoc.A(1).a(0).h().c("AP") != null);

        // The saved signature is offered the next time; a tap places it again.
        assertTrue(ViewerTestSupport.clickMenu(activity, R.id.viewer_signature));
        SignatureDialog again = (SignatureDialog) activity.getSupportFragmentManager().findFragmentByTag("signature_dialog");
        RecyclerView list = again.requireView().findViewById(R.id.signature_saved_list);
        // With one signature saved, the dialog shows its list of saved ones.
        assertEquals(View.VISIBLE, again.selectionLayout.getVisibility());
        row(list, 0).performClick();
        ShadowLooper.idleMainLooper();
        // Placing from the list raises the count to 2 while the array stays at one file, so reuse
        // writes no new file.
        assertEquals(2, tab.pdfDoc.A(1).e());
        assertEquals(1, i6_2.e(activity).length);

        // A long press selects saved signatures; delete, confirmed, removes them.
        assertTrue(ViewerTestSupport.clickMenu(activity, R.id.viewer_signature));
        SignatureDialog third = (SignatureDialog) activity.getSupportFragmentManager().findFragmentByTag("signature_dialog");
        assertTrue(row(third.requireView().findViewById(R.id.signature_saved_list), 0).performLongClick());
        Toolbar selection = third.requireView().findViewById(R.id.signature_saved_toolbar);
        assertTrue(selection.getMenu().performIdentifierAction(R.id.signature_action_delete, 0));
        ShadowLooper.idleMainLooper();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, i6_2.e(activity).length);
        assertEquals(0, third.adapter.getItemCount());
    }

    private static View row(RecyclerView list, int position) {
        View root = list.getRootView();
        // The whole window is measured 800 wide with up to 2000 of height and laid out, because a
        // RecyclerView makes view holders only during layout; without this,
        // findViewHolderForAdapterPosition would return null.
        root.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 800, root.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void anEmptyTypedSignatureIsRefused() throws Exception {
        SignatureDialog dialog = typeSignature("");

        assertEquals(0, i6_2.e(activity).length);
        assertEquals(0, ViewerTestSupport.tab(activity).pdfDoc.A(1).e());
        // The empty text leaves the dialog added, with nothing saved or placed.
        assertTrue(dialog.isAdded());
    }

    @Test
    public void anImageBecomesASignatureOnThePage() throws Exception {
        // An empty typed signature only opens the dialog here: it is refused and the dialog stays,
        // as the previous test shows, so the image button can still be clicked.
        SignatureDialog dialog = typeSignature("");
        File png = tmp.newFile("sign.png");
        // A 120 by 40 image, which the assert below expects back as 120 on the saved signature.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(120, 40, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(image, "png", png);
        dialog.requireView().findViewById(R.id.signature_from_image).performClick();
        // The click asks for content with a request for result; the test answers it itself with
        // RESULT_OK and the PNG's file Uri.
        android.content.Intent request = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, request.getAction());
        org.robolectric.Shadows.shadowOf(activity).receiveResult(request, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(png)));
        ShadowLooper.idleMainLooper();

        assertEquals(1, ViewerTestSupport.tab(activity).pdfDoc.A(1).e());
        PDFDoc signature = new PDFDoc(i6_2.e(activity)[0].getPath());
        assertEquals(120, signature.A(1).c().m(), 0.01);
        signature.close();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the pad's strokes are measured (PathMeasure) as Android does
    public void aDrawnSignatureIsPlacedAsAStampShowingItsInk() throws Exception {
        SignatureDialog dialog = openDialog();
        DocumentFragment tab = ViewerTestSupport.tab(activity);
        // A tap draws no stroke: nothing is made.
        touch(dialog.signatureView, MotionEvent.ACTION_DOWN, 40, 40);
        touch(dialog.signatureView, MotionEvent.ACTION_UP, 40, 40);
        create(dialog);
        assertEquals(0, tab.pdfDoc.A(1).e());

        // A drag from (20, 20) to (220, 120) makes one stroke, unlike the tap above.
        touch(dialog.signatureView, MotionEvent.ACTION_DOWN, 20, 20);
        touch(dialog.signatureView, MotionEvent.ACTION_MOVE, 220, 120);
        touch(dialog.signatureView, MotionEvent.ACTION_UP, 220, 120);
        create(dialog);

        assertEquals(1, i6_2.e(activity).length);
        assertEquals(1, tab.pdfDoc.A(1).e());
        assertEquals(12, tab.pdfDoc.A(1).a(0).i());
        // The stamp shows the stroke: the blank page, drawn, has dark pixels down its middle, where the stamp sits.
        java.awt.image.BufferedImage page = new PDFRenderer(tab.pdfDoc.pd).renderImageWithDPI(0, 144);
        assertTrue(java.util.stream.IntStream.range(0, page.getHeight()).anyMatch(y -> (page.getRGB(page.getWidth() / 2, y) & 0xFF) < 128));
    }

    @Test
    public void theDialogIsShownAgainWhenTheScreenIsMadeAgain() throws Exception {
        // The dialog from before recreation is kept so the restored one can be told apart.
        android.app.Dialog before = openDialog().getDialog();
        activity.recreate();
        ShadowLooper.idleMainLooper();

        // The restored dialog (made again without newInstance) shows its three style buttons.
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(shown != before && shown.isShowing());
        assertTrue(shown.findViewById(R.id.signature_style_3).isShown());
    }
}
