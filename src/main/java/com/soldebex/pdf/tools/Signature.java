package com.soldebex.pdf.tools;

import android.graphics.PointF;

import androidx.fragment.app.FragmentActivity;

import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.Page;
import com.soldebex.pdf.Rect;
import com.soldebex.pdf.annots.RubberStamp;
import com.soldebex.pdf.utils.f_2;

import java.io.File;

import app.bookmark.AnnotFragment;
import app.listeners.AnnotationToolListener;
import signature.ui.SignatureDialog;

/**
 * The signature tool: it shows the signature dialog for a place on a page (targetPage, at target in
 * page units, or the middle of the page when target is null) and puts the signature made there, as
 * a stamp showing the signature file's page.
 */
public class Signature extends Tool implements AnnotationToolListener {
    /** The height of a placed signature, in page units. */
    static final double SIGNATURE_HEIGHT = 60;

    public int targetPage = 1;
    public PointF target;
    public SignatureDialog dialog;

    public Signature(ToolManager manager) {
        super(manager, ToolManager.ToolMode.ANNOT_EDIT);
    }

    public void showSignatureDialog() {
        dialog = SignatureDialog.newInstance(manager, this);
        dialog.onDismissed = this::done;
        dialog.show(((FragmentActivity) manager.view.getContext()).getSupportFragmentManager(), "signature_dialog");
    }

    /** Places the signature file's first page; the file is kept only when the signature is saved. */
    @Override
    public void onSignatureCreated(String signatureFilePath, boolean update) {
        if (signatureFilePath == null) {
            return;
        }
        PDFViewCtrl view = manager.view;
        PDFDoc doc = view.getDoc();
        boolean locked = false;
        com.soldebex.pdf.Annot placed = null;
        PDFDoc signature = null;
        try {
            signature = new PDFDoc(signatureFilePath);
            Rect box = signature.A(1).c();
            doc.X();
            locked = true;
            Page page = doc.A(targetPage);
            Rect crop = page.c();
            double x = target != null ? target.x : (crop.A() + crop.B()) / 2;
            double y = target != null ? target.y : (crop.D() + crop.G()) / 2;
            double halfWidth = SIGNATURE_HEIGHT * box.m() / Math.max(1, box.a()) / 2;
            Rect rect = new Rect(x - halfWidth, y - SIGNATURE_HEIGHT / 2, x + halfWidth, y + SIGNATURE_HEIGHT / 2);
            long stamp = RubberStamp.Create(doc.w, rect.w);
            RubberStamp.SetPageAppearance(stamp, doc.w, signature);
            Page.AnnotPushBack(page.a, stamp);
            placed = new com.soldebex.pdf.Annot(stamp, doc);
        } catch (Exception e) {
            f_2.f(e);
        } finally {
            if (locked) {
                doc.unlock();
            }
            if (signature != null) {
                signature.close();
            }
        }
        if (!update) {
            new File(signatureFilePath).delete();
        }
        if (placed != null) {
            manager.raiseAnnotationAdded(placed, targetPage);
        }
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
    }

    /** An image is picked for the signature (the system's picker); the dialog makes it a signature file. */
    @Override
    public void onSignatureFromImage(PointF startPoint, int pageNum, Long annotType) {
        if (dialog != null) {
            dialog.imagePicker.launch("image/*");
        }
    }

    @Override
    public void onAnnotStyleDialogFragmentDismissed(AnnotFragment dialogFragment) {
        dialogFragment.applyPendingChanges();
    }

    /** The dialog went away: the view pans again (unless another tool was chosen meanwhile). */
    void done() {
        if (manager.getTool() == this) {
            manager.setTool(manager.createTool(ToolManager.ToolMode.PAN, this));
        }
    }
}
