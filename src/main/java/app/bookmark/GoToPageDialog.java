/*
 * Shows a number-entry dialog for a PDFViewCtrl and turns the view to the page typed. Once the
 * dialog shows, the positive button's listener is replaced, so a press runs goToPage instead of
 * closing the dialog. goToPage dismisses the dialog only when the view accepts the page; otherwise
 * it sets an error naming the page count.
 */
package app.bookmark;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import com.soldebex.pdf.PDFViewCtrl;

/**
 * Asks for a page number and turns to it; a number the view refuses (no such page) leaves the
 * dialog open with an error.
 */
public class GoToPageDialog extends BaseDialogFragment {
    /**
     * Only newInstance sets this field. A dialog rebuilt by the framework gets it as null, which
     * goToPage checks.
     */
    public PDFViewCtrl pdfViewCtrl;
    public EditText input;

    public static GoToPageDialog newInstance(PDFViewCtrl pdfViewCtrl) {
        GoToPageDialog dialog = new GoToPageDialog();
        dialog.pdfViewCtrl = pdfViewCtrl;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        input = new EditText(requireContext());
        input.setId(R.id.viewer_go_to_page_input);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.viewer_go_to_page)
                .setView(input)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // This is set in the show listener because getButton returns null until the dialog is
        // shown. A listener set on the builder would close the dialog on every press.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> goToPage()));
        return dialog;
    }

    public void goToPage() {
        int page;
        try {
            page = Integer.parseInt(input.getText().toString().trim());
        } catch (NumberFormatException e) {
            // Empty text, non-numeric text and numbers too large for an int all become 0, which is
            // passed on like any other number.
            page = 0;
        }
        if (pdfViewCtrl != null && pdfViewCtrl.setCurrentPage(page)) {
            dismiss();
        } else {
            // With 12 pages the message gets 12 as its argument; with no view it gets 0.
            input.setError(getString(R.string.viewer_go_to_page_invalid, pdfViewCtrl == null ? 0 : pdfViewCtrl.getPageCount()));
        }
    }
}
