package app.dialogs;

import androidx.fragment.app.DialogFragment;

/**
 * The date or time picker dialog. Its picker and button listeners clear awaitingResult and report
 * to listener; the cancel button also sets cancelled.
 */
public class DateTimePickerFragment extends DialogFragment {
    public DateTimePickerCallback listener;
    public boolean awaitingResult;
    public boolean cancelled;
}
