/*
 * Forwards a picked date to the owning DateTimePickerFragment's listener after clearing
 * awaitingResult, which is cleared even when no listener is set. The month is passed on unchanged,
 * so it stays zero-based as DatePickerDialog reports it.
 */
package app.dialogs;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    public final DateTimePickerFragment owner;

    public DatePickerListener(DateTimePickerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        owner.awaitingResult = false;
        DateTimePickerCallback dpListener = owner.listener;
        if (dpListener != null) {
            dpListener.onDateSet(view, year, month, day);
        }
    }
}
