package com.soldebex.pdf.tools;

import android.graphics.PointF;

import androidx.fragment.app.FragmentActivity;

import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.Page;
import com.soldebex.pdf.Rect;
import com.soldebex.pdf.annots.RubberStamp;
import com.soldebex.pdf.model.t_2;
import com.soldebex.pdf.utils.f_2;
import com.soldebex.sdf.Obj;

import app.dialogs.RubberStampDialog;
import app.listeners.RubberStampListener;

/**
 * The stamp tool: it shows the stamp dialog for a place on a page (targetPage, at target in page
 * units, or the middle of the page when target is null) and puts the stamp picked there.
 */
public class RubberStampCreate extends Tool implements RubberStampListener {
    /** The height of a placed stamp, in page units. */
    static final double STAMP_HEIGHT = 50;

    public int targetPage = 1;
    public PointF target;
    public RubberStampDialog dialog;

    public RubberStampCreate(ToolManager manager) {
        super(manager, ToolManager.ToolMode.ANNOT_EDIT);
    }

    /** Shows the standard and custom stamps; a pick comes back to this tool. */
    public void showRubberStampDialogFragment() {
        dialog = RubberStampDialog.newInstance(this);
        dialog.onDismissed = this::done;
        dialog.show(((FragmentActivity) manager.view.getContext()).getSupportFragmentManager(), "rubber_stamp_dialog");
    }

    /** The preset bar's form: a standard stamp picked goes to standard, a custom one to custom. */
    public void showRubberStampDialogFragment(RubberStampListener standard, RubberStampListener custom) {
        showRubberStampDialogFragment();
        dialog.listener = new RubberStampListener() {
            @Override
            public void onRubberStampSelected(String currentPath) {
                standard.onRubberStampSelected(currentPath);
            }

            @Override
            public void onRubberStampSelected(String currentPath, Obj annotSigDict) {
                custom.onRubberStampSelected(currentPath, annotSigDict);
            }
        };
    }

    /** A standard stamp, by its text. */
    @Override
    public void onRubberStampSelected(String currentPath) {
        t_2 stamp = t_2.c(currentPath);
        if (stamp != null) {
            place(currentPath, currentPath, null, stamp.y.fillColor, stamp.y.textColor, stamp.y.borderColor);
        }
    }

    /** A custom stamp, by the dictionary of its options (CustomStampOption.toObj). */
    @Override
    public void onRubberStampSelected(String currentPath, Obj annotSigDict) {
        place("Custom", annotSigDict.c("TEXT").getAsString(), annotSigDict.c("TEXT_BELOW").getAsString(),
                (int) annotSigDict.c("FILL_COLOR").getNumber(), (int) annotSigDict.c("TEXT_COLOR").getNumber(),
                (int) annotSigDict.c("BORDER_COLOR").getNumber());
    }

    private void place(String name, String text, String secondText, int fill, int textColor, int border) {
        PDFViewCtrl view = manager.view;
        PDFDoc doc = view.getDoc();
        boolean locked = false;
        com.soldebex.pdf.Annot placed = null;
        try {
            doc.X();
            locked = true;
            Page page = doc.A(targetPage);
            Rect crop = page.c();
            double x = target != null ? target.x : (crop.A() + crop.B()) / 2;
            double y = target != null ? target.y : (crop.D() + crop.G()) / 2;
            Rect rect = new Rect(x - STAMP_HEIGHT, y - STAMP_HEIGHT / 2, x + STAMP_HEIGHT, y + STAMP_HEIGHT / 2);
            long stamp = RubberStamp.Create(doc.w, rect.w);
            RubberStamp.SetTextAppearance(stamp, doc.w, name, text, secondText, fill, textColor, border);
            Page.AnnotPushBack(page.a, stamp);
            placed = new com.soldebex.pdf.Annot(stamp, doc);
        } catch (Exception e) {
            f_2.f(e);
        } finally {
            if (locked) {
                doc.unlock();
            }
        }
        if (placed != null) {
            manager.raiseAnnotationAdded(placed, targetPage);
        }
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
    }

    /** The dialog went away: the view pans again (unless another tool was chosen meanwhile). */
    void done() {
        if (manager.getTool() == this) {
            manager.setTool(manager.createTool(ToolManager.ToolMode.PAN, this));
        }
    }
}
