package app.dialogs;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog that walks through steps: state 0 is before the first step, begin moves to the first
 * step and advance to the next one.
 */
public class StepDialogFragment extends DialogFragment {
    public String key;
    public int state;

    public static void begin(StepDialogFragment fragment) {
        fragment.state = 1;
    }

    public void advance() {
        this.state++;
    }
}
