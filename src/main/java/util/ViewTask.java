package util;

import com.soldebex.pdf.PDFViewCtrl;

/**
 * A task PDFViewCtrl posts to its own message queue, chosen by kind (kind 9 asks the engine to
 * render).
 */
public class ViewTask implements Runnable {
    public final PDFViewCtrl view;
    public final int kind;

    public ViewTask(PDFViewCtrl view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    public void post() {
        view.removeCallbacks(this);
        view.post(this);
    }

    @Override
    public void run() {
        if (kind == 9) {
            view.z1();
        }
    }
}
