/*
 * Builds a dialog that offers redaction of either the current page or a typed page range. The
 * check boxes and edits feed listener objects, and refreshState rereads both edits and enables OK
 * when the choice is valid. refreshState has to run after the dialog is shown, because the
 * positive button exists only then, so the show listener makes the first call.
 */
package app.redaction.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ppt.viewer.pptx.reader.slides.presentation.free.R;

/**
 * Redaction by pages: the current page or a range of pages (arguments "current_page" and
 * "page_count"). OK sends the chosen pages on the TaskViewModel; it is enabled only for the
 * current page or a range inside the document.
 */
public class RedactOptionsFragment extends DialogFragment {
    /**
     * Pages here count from 1, since refreshState accepts a range only within 1 to pageCount.
     * fromPage and toPage hold the last parsed edits, or 0 when an edit is empty or not a number.
     */
    public int currentPage;
    public int pageCount;
    public int fromPage;
    public int toPage;
    public CheckBox singlePageCheckBox;
    public CheckBox pageRangeCheckBox;
    private EditText fromPageEdit;
    private EditText toPageEdit;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws when no arguments were set, and a missing key reads as 0.
        currentPage = requireArguments().getInt("current_page");
        pageCount = requireArguments().getInt("page_count");
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_redact_by_pages, null);
        singlePageCheckBox = view.findViewById(R.id.redact_current_page);
        pageRangeCheckBox = view.findViewById(R.id.redact_page_range);
        fromPageEdit = view.findViewById(R.id.redact_from_page);
        toPageEdit = view.findViewById(R.id.redact_to_page);
        singlePageCheckBox.setText(getString(R.string.redact_current_page, currentPage));
        singlePageCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
        pageRangeCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        fromPageEdit.addTextChangedListener(new TextChangedListener(this, 0));
        toPageEdit.addTextChangedListener(new TextChangedListener(this, 1));
        // The box is checked after the listeners are attached, so the check-change listener hears
        // this first state as well.
        singlePageCheckBox.setChecked(true);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.redact_by_pages)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new ConfirmClickListener(this, 1))
                .setNegativeButton(android.R.string.cancel, new ConfirmClickListener(this, 0))
                .create();
        dialog.setOnShowListener(shown -> refreshState());
        return dialog;
    }

    public final void setRangeMode(boolean range) {
        fromPageEdit.setEnabled(range);
        toPageEdit.setEnabled(range);
    }

    /**
     * Reads the range and enables OK for the current page, or for a range from 1 to the page count
     * whose start is not after its end.
     */
    public final void refreshState() {
        // With pageCount 10, a range of 3 to 7 enables OK, while 8 to 5 or 4 to 11 disable it. An
        // empty start parses to 0 and fails the check.
        fromPage = parsePage(fromPageEdit);
        toPage = parsePage(toPageEdit);
        boolean valid = singlePageCheckBox.isChecked()
                || (pageRangeCheckBox.isChecked() && fromPage >= 1 && fromPage <= toPage && toPage <= pageCount);
        // Until the dialog has been shown its positive button can be null, so a null button is
        // skipped.
        if (getDialog() instanceof AlertDialog) {
            Button ok = ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
            if (ok != null) {
                ok.setEnabled(valid);
            }
        }
    }

    private static int parsePage(EditText edit) {
        try {
            // Spaces around the number are allowed. Text such as "-2" parses and then fails the
            // range check, while words or a value past int range give 0.
            return Integer.parseInt(edit.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * dismissAllowingStateLoss lets the dialog close even after the activity has saved its state,
     * where dismiss would throw.
     */
    public final void M0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public final FragmentActivity P() {
        return getActivity();
    }
}
