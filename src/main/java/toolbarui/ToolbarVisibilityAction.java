package toolbarui;

import android.view.View;

import app.pdf.toolbar.ToolbarController;

/** Runs at a toolbar animation's edge: kind 1 shows the toolbar as it slides in, kind 0 hides it once it slid out. */
public final class ToolbarVisibilityAction implements Runnable {
    public final ToolbarController controller;
    public final int kind;

    public ToolbarVisibilityAction(ToolbarController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ToolbarView) controller.holder).setVisibility(kind == 1 ? View.VISIBLE : View.GONE);
    }
}
