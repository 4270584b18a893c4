package pagelabel;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.PageLabel;

import app.bookmark.BaseDialogFragment;
import app.pdf.toolbar.ToolbarController;

/**
 * Sets the labels of a range of pages: the form (ToolbarController's page-label role) starts at
 * the current page; OK writes the range's labels into the document.
 */
public class PageLabelDialog extends BaseDialogFragment implements PageLabelHost {
    public PDFViewCtrl pdfViewCtrl;
    public ToolbarController controller;
    public boolean positiveEnabled = true;

    public static PageLabelDialog newInstance(PDFViewCtrl pdfViewCtrl) {
        PageLabelDialog dialog = new PageLabelDialog();
        dialog.pdfViewCtrl = pdfViewCtrl;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout container = new LinearLayout(requireContext());
        int page = pdfViewCtrl.getCurrentPage();
        controller = new ToolbarController(requireActivity(), container, page, page, pdfViewCtrl.getPageCount(), this);
        controller.updatePreview();
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.viewer_page_labels)
                .setView(container)
                .setPositiveButton(android.R.string.ok, (d, which) -> apply())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnShowListener(d -> setPositiveButtonEnabled(positiveEnabled));
        return dialog;
    }

    public void setPositiveButtonEnabled(boolean enabled) {
        positiveEnabled = enabled;
        Button button = getDialog() == null ? null : ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE);
        if (button != null) {
            button.setEnabled(enabled);
        }
    }

    /** Writes the labels of the chosen pages into the document. */
    public void apply() {
        PageLabelSettings settings = ((PageLabelViewModel) controller.holder).settings;
        int first = settings.allPages ? 1 : settings.fromPage;
        int last = settings.allPages ? settings.pageCount : settings.toPage;
        PageLabel.SetLabels(pdfViewCtrl.getDoc(), first, last, settings.style, settings.prefix, settings.startNumber);
        pdfViewCtrl.getToolManager().raisePagesModified();
    }
}
