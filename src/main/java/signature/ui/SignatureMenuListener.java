/*
 * Handles the signature dialog's toolbar confirm action by turning the current signature into a
 * saved PDF file and reporting its path to the dialog's AnnotationToolListener. Typed text goes
 * through createImageSignature as a flattened FreeText page, and drawn strokes go through
 * createInkSignature as a flattened Ink page. Both paths store the save-checkbox setting first and
 * write to the path from i6_2.h. They use strokeColor, annotFont and strokeThickness as the style
 * listeners left them.
 */
package signature.ui;

import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.listeners.AnnotationToolListener;
import com.google.android.gms.internal.ads.e2_2;
import com.google.android.gms.internal.ads.i6_2;
import com.soldebex.common.PDFNetIterator;
import com.soldebex.pdf.Annot;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.Page;
import com.soldebex.pdf.Rect;
import com.soldebex.pdf.annots.FreeText;
import com.soldebex.pdf.annots.Ink;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.utils.f_2;
import com.soldebex.pdf.utils.g2_2;

import java.io.File;
import java.util.ArrayList;

import annot.AnnotUtils;
import drawing.AnnotDrawer;

public final class SignatureMenuListener implements Toolbar.OnMenuItemClickListener {

    public final SignatureDialog signatureDialog;

    public SignatureMenuListener(SignatureDialog signatureDialog) {
        this.signatureDialog = signatureDialog;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Without a toolManager no item is handled, and returning false reports the click as not
        // consumed.
        if (signatureDialog.toolManager == null) {
            return false;
        }
        // Only the edit item is consumed; any other id falls through to return false.
        if (item.getItemId() == R.id.controls_action_edit) {
            if (signatureDialog.isTextSignature()) {
                // Text mode does nothing when the text is empty or no font has been chosen, yet
                // still returns true below.
                if (!signatureDialog.signatureTextView.getText().toString().isEmpty() && signatureDialog.annotFont != null) {
                    Context context = signatureDialog.signatureTextView.getContext();
                    SignatureDialog.saveSignatureSettings(context,
                            signatureDialog.saveCheckBox.isChecked());
                    String path = i6_2.h(context);
                    boolean hasPage = createImageSignature(signatureDialog.signatureTextView,
                            path,
                            signatureDialog.strokeColor,
                            signatureDialog.annotFont.d);
                    // A failed build still notifies the listener, with a null path in place of the
                    // file.
                    AnnotationToolListener listener = signatureDialog.annotToolListener;
                    if (listener != null) {
                        listener.onSignatureCreated(
                                hasPage ? path : null,
                                signatureDialog.saveCheckBox.isChecked());
                    }
                }
            } else {
                // A drawn signature's strokes become the signature file; then the recorded paths are cleared.
                AnnotDrawer annotDrawer = signatureDialog.signatureView.annotDrawer;
                if (annotDrawer != null) {
                    Context context = signatureDialog.signatureView.getContext();
                    SignatureDialog.saveSignatureSettings(context, signatureDialog.saveCheckBox.isChecked());
                    String path = i6_2.h(context);
                    AnnotationToolListener listener = signatureDialog.annotToolListener;
                    // Unlike text mode, the listener is told only on success. The recorded paths
                    // are cleared either way, so a failed save also discards the strokes.
                    if (createInkSignature(annotDrawer.pathRecorder, path, signatureDialog.strokeColor,
                            signatureDialog.strokeThickness, context.getResources().getDisplayMetrics().density) && listener != null) {
                        listener.onSignatureCreated(path, signatureDialog.saveCheckBox.isChecked());
                    }
                    annotDrawer.pathRecorder.clear();
                }
            }
            return true;
        }
        return false;
    }

    // Writes the strokes (pad pixels, taken in dp and turned y up) as a flattened Ink page to dstPath, cropped
    // to the strokes; returns false when no stroke has length.
    private boolean createInkSignature(ArrayList<Path> paths, String dstPath, int color, float thickness, float density) {
        ArrayList<float[]> strokes = new ArrayList<>();
        float x1 = Float.MAX_VALUE, y1 = Float.MAX_VALUE, x2 = -Float.MAX_VALUE, y2 = -Float.MAX_VALUE;
        float[] pos = new float[2];
        for (Path path : paths) {
            PathMeasure measure = new PathMeasure(path, false);
            // Takes one sample per pixel of length, rounded up, plus the end point. A 2.4 px path
            // gives steps 3 and samples at 0, 0.8, 1.6 and 2.4 px, stored as 8 floats. A
            // zero-length path is skipped.
            int steps = (int) Math.ceil(measure.getLength());
            if (steps == 0) {
                continue;
            }
            float[] stroke = new float[2 * (steps + 1)];
            for (int i = 0; i <= steps; i++) {
                measure.getPosTan(measure.getLength() * i / steps, pos, null);
                // Dividing by density turns pixels into dp: at density 2, a point at (100, 40) px
                // becomes (50, 20).
                stroke[2 * i] = pos[0] / density;
                stroke[2 * i + 1] = pos[1] / density;
                x1 = Math.min(x1, stroke[2 * i]);
                y1 = Math.min(y1, stroke[2 * i + 1]);
                x2 = Math.max(x2, stroke[2 * i]);
                y2 = Math.max(y2, stroke[2 * i + 1]);
            }
            strokes.add(stroke);
        }
        // Without any sampled stroke the bounds still hold their seed values, so nothing is
        // written.
        if (strokes.isEmpty()) {
            return false;
        }
        for (float[] stroke : strokes) {
            for (int i = 0; i < stroke.length; i += 2) {
                // Shifts the points so the box starts at thickness, and flips y so the top of the
                // drawing lands at the top of the page. With x1 10, y2 60 and thickness 3, point
                // (10, 60) becomes (3, 3) and point (20, 40) becomes (13, 23).
                stroke[i] += thickness - x1;
                stroke[i + 1] = y2 - stroke[i + 1] + thickness;
            }
        }
        PDFDoc doc = null;
        try {
            doc = i6_2.i(new File(dstPath));
            // The page is the stroke box padded by thickness on each side. A 40 x 20 dp box with
            // thickness 3 gives a 46 x 26 page, and the shifted points fit inside it.
            Rect bound = new Rect(0, 0, x2 - x1 + 2 * thickness, y2 - y1 + 2 * thickness);
            Page page = doc.Z(bound);
            PDFDoc.PagePushBack(doc.w, page.a);
            Ink ink = new Ink(doc, bound);
            ink.setPaths(strokes.toArray(new float[0][]));
            ink.setColor(color);
            ink.setBorderWidth(thickness);
            ink.m();
            Page.AnnotPushBack(page.a, ink.a);
            Annot.Flatten(ink.a, page.a);
            doc.d0(dstPath, 2);
            return true;
        } catch (Exception e) {
            // Any failure goes to f_2.f and yields false. The finally block passes doc to g2_2.j
            // on every path, including while doc is still null.
            f_2.f(e);
            return false;
        } finally {
            g2_2.j(doc);
        }
    }

    // Writes the text as a flattened FreeText page to dstPath; returns whether it was saved with a valid first page.
    private boolean createImageSignature(final TextView signatureTextView,
            String dstPath,
            int color,
            String fontPath) {
        PDFDoc doc = null;
        boolean doNotNeedFlatten = false;
        boolean saved = false;
        // A null dstPath skips all work, so doc stays null and the method returns false.
        if (dstPath != null) {
            String customText = signatureTextView.getText().toString();
            String defaultFont_ttf_str = fontPath;
            boolean shouldUnlock = false;

            try {
                doc = i6_2.i(new File(dstPath));
                doc.X();
                // Set right after doc.X() returns, so g2_2.a1 in the finally block runs only when
                // X() succeeded.
                shouldUnlock = true;
                // This is only the starting page size; it is replaced below by the text's bounds.
                Rect bound = new Rect(0, 0, 1224, 792);
                // With at most one existing page, removing page 1 leaves the pushed-back page as
                // page 1, which is the page read back after saving.
                if (doc.B() > 0) {
                    // remove the existing first page
                    PDFNetIterator iter = doc.G(1);
                    PDFDoc.PageRemove(doc.w, iter.w);
                }

                Page page = doc.Z(bound);
                PDFDoc.PagePushBack(doc.w, page.a);
                long annot = FreeText.Create(doc.w, page.c().w);
                FreeText freeTextAnnot = new FreeText(annot, doc);
                freeTextAnnot.A(1);
                freeTextAnnot.o(customText);
                // set the font size
                FreeText.SetFontSize(annot, 48.0);
                e2_2 borderStyle = freeTextAnnot.b();
                borderStyle.c(0.0);
                Annot.SetBorderStyle(annot, borderStyle.b);
                FreeText.SetTextColor(annot, g2_2.m(color).nativePtr, 3);
                freeTextAnnot.m();
                AnnotUtils.applyFont(freeTextAnnot, defaultFont_ttf_str);
                Page.AnnotPushBack(page.a, annot);
                Annot.Flatten(annot, page.a);
                // Bounds are read after flattening and, after boundaries.S(10.0), become both crop
                // and media box, so the final page size comes from the text rather than 1224 x
                // 792.
                Rect boundaries = AnnotUtils.getBounds(freeTextAnnot);
                boundaries.S(10.0);
                Page.SetCropBox(page.a, boundaries.w);
                Page.SetMediaBox(page.a, boundaries.w);
                doc.d0(dstPath, 2);
                saved = true;
            } catch (Exception e) {
                f_2.b().f(e);
                e.getMessage();
            } finally {
                if (shouldUnlock) {
                    g2_2.a1(doc);
                }
            }
        }

        // doc is non-null whenever i6_2.i returned, even if a later step threw. The read-back
        // check and g2_2.j then run on it.
        if (doc != null) {
            try {
                Page page = doc.A(1);
                if (page != null && page.j()) {
                    doNotNeedFlatten = true;
                }
            } catch (Exception e) {
                f_2.b().f(e);
            } finally {
                g2_2.j(doc);
            }
        }
        // True only when saving finished and page 1 read back from the document exists and passes
        // j().
        return saved && doNotNeedFlatten;
    }
}
