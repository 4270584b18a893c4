package app.dialogs;

import android.widget.DatePicker;
import android.widget.TimePicker;

/**
 * Implemented by the object stored in DateTimePickerFragment.listener. While that field is null,
 * picker results reach no one, but awaitingResult is still cleared.
 */
public interface DateTimePickerCallback {
    /**
     * Called when the picked value is cleared.
     */
    void onClear();
    /**
     * Called with the date set in the picker.
     * @param datePicker DatePicker that triggered the onDateSet call
     * @param year the year of the date
     * @param month the month of the date
     * @param day the day of the date
     */
    void onDateSet(DatePicker datePicker, int year, int month, int day);
    /**
     * Called when the picker is dismissed.
     */
    void onDismiss(boolean cancelled, boolean isDateSelector);
    /**
     * Called with the time set in the picker.
     * @param timePicker TimePicker that triggered the onTimeSet call
     * @param hourOfDay the hour of the time
     * @param minute the minute of the time
     */
    void onTimeSet(TimePicker timePicker, int hourOfDay, int minute);
}
