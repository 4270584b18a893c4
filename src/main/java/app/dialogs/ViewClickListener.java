/*
 * Routes clicks on a StepDialogFragment's buttons by a mode fixed at construction, so one listener
 * class serves several buttons.
 */
package app.dialogs;

import android.view.View;

/**
 * Modes 0, 1 and anything above 5 dismiss the dialog. Modes 2 and 3 advance. Modes 4 and 5 call
 * begin while state is 0 and advance otherwise.
 */
public final class ViewClickListener implements View.OnClickListener {

    public final int mode;
    public final StepDialogFragment owner;

    public ViewClickListener(StepDialogFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        String key;
        switch (mode) {
            case 0:
                key = owner.key;
                owner.dismiss();
                break;
            case 1:
                owner.dismiss();
                break;
            case 2:
                owner.advance();
                break;
            case 3:
                owner.advance();
                break;
            case 4:
                // The step is picked by the owner's state when clicked. While it is 0, the static
                // begin starts the sequence; after that, each click calls advance instead.
                if (owner.state == 0)
                    StepDialogFragment.begin(owner);
                else
                    owner.advance();
                break;
            case 5:
                if (owner.state == 0)
                    StepDialogFragment.begin(owner);
                else
                    owner.advance();
                break;
            default:
                key = owner.key;
                owner.dismiss();
                break;
        }
    }
}
