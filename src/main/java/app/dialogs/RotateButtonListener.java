package app.dialogs;

import android.content.DialogInterface;

import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.Page;
import com.soldebex.pdf.q0_2;
import com.soldebex.pdf.utils.f_2;

/**
 * The rotate dialog's buttons: kind 0 (OK) turns the chosen pages (rotateMode: 1 the current page, 2
 * all, 3 even, 4 odd) by the dialog's quarter turns under the document's write lock, then lays the
 * view out again; kind 1 (Cancel) only closes.
 */
public final class RotateButtonListener implements DialogInterface.OnClickListener {
    public final RotateDialogFragment dialog;
    public final int kind;

    public RotateButtonListener(RotateDialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        PDFViewCtrl view = dialog.pdfViewCtrl;
        if (kind == 0 && view != null && dialog.rotation != 0) {
            boolean locked = false;
            try {
                view.i0(true);
                locked = true;
                PDFDoc doc = view.getDoc();
                int pageNum = 1;
                for (q0_2 it = doc.D(); it.hasNext(); pageNum++) {
                    Page page = it.next();
                    int mode = dialog.rotateMode;
                    if (mode == 2 || (mode == 1 && pageNum == dialog.currentPage) || (mode == 3 && pageNum % 2 == 0) || (mode == 4 && pageNum % 2 == 1)) {
                        Page.SetRotation(page.a, (page.h() + dialog.rotation) % 4);
                    }
                }
            } catch (Exception e) {
                f_2.f(e);
            } finally {
                if (locked) {
                    view.n0();
                }
            }
            view.d2();
            view.getToolManager().raisePagesModified();
        }
        dialogInterface.dismiss();
    }
}
