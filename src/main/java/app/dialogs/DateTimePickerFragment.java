/*
 * Builds a date or time picker dialog preset to the current moment; the is_date_selector argument
 * chooses which. It adds Clear and Cancel buttons whose listeners report, as the picker's own
 * listener does, to listener. When the dialog goes away, onDismiss reports once more whether it
 * was cancelled and which kind it was.
 */
package app.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.fragment.app.DialogFragment;

import com.soldebex.pdf.tools.R;

import java.util.Calendar;

/**
 * The date or time picker dialog. Its picker and button listeners clear awaitingResult and report
 * to listener; the cancel button also sets cancelled.
 */
public class DateTimePickerFragment extends DialogFragment {
    public DateTimePickerCallback listener;
    /**
     * Set true each time the dialog is built.
     */
    public boolean awaitingResult;
    public boolean cancelled;

    /** A date picker (date true) or a time picker, set to now. */
    public static DateTimePickerFragment newInstance(boolean date) {
        DateTimePickerFragment fragment = new DateTimePickerFragment();
        Bundle args = new Bundle();
        // Read both when building the dialog and in onDismiss, so it must be set through
        // newInstance.
        args.putBoolean("is_date_selector", date);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        awaitingResult = true;
        // Calendar.MONTH is 0-based, as DatePickerDialog expects, so it is passed unchanged.
        Calendar now = Calendar.getInstance();
        android.app.AlertDialog dialog = requireArguments().getBoolean("is_date_selector")
                ? new DatePickerDialog(requireContext(), new DatePickerListener(this), now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
                : new TimePickerDialog(requireContext(), new TimePickerListener(this), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), DateFormat.is24HourFormat(requireContext()));
        // The button listener's kind 0 is clear; the next line uses kind 1 for cancel.
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.date_time_clear), new DialogButtonListener(this, 0));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogButtonListener(this, 1));
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Without a listener the dismissal is not reported anywhere.
        if (listener != null) {
            listener.onDismiss(cancelled, requireArguments().getBoolean("is_date_selector"));
        }
    }
}
