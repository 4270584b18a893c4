package app.toolbar;

import android.view.View;

/**
 * Click listeners of the annotation toolbar's own places, by kind. Kind 1: the redaction toolbar's
 * place was tapped; the redaction options open for the page shown.
 */
public final class ToolbarActionListener implements View.OnClickListener {
    public final ToolbarController host;
    public final int kind;

    public ToolbarActionListener(ToolbarController host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            app.redaction.ui.RedactOptionsFragment options = new app.redaction.ui.RedactOptionsFragment();
            com.soldebex.pdf.PDFViewCtrl view = host.toolManager.view;
            android.os.Bundle args = new android.os.Bundle();
            args.putInt("current_page", view.getCurrentPage());
            args.putInt("page_count", view.getPageCount());
            options.setArguments(args);
            options.show(host.host.getChildFragmentManager(), "redact_options");
        }
    }
}
