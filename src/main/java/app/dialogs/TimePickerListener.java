/*
 * Forwards a picked time, as an hour from 0 to 23 and a minute, to the owning
 * DateTimePickerFragment's listener after clearing awaitingResult. The flag is cleared even when
 * no listener is set.
 */
package app.dialogs;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {

    public final DateTimePickerFragment owner;

    public TimePickerListener(DateTimePickerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hour, int min) {
        owner.awaitingResult = false;
        DateTimePickerCallback dpListener = owner.listener;
        if (dpListener != null) {
            dpListener.onTimeSet(view, hour, min);
        }
    }
}
