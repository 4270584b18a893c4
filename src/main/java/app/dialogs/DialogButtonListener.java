/*
 * Handles the extra buttons of a DateTimePickerFragment dialog, and both actions clear
 * awaitingResult. Action 0 reports a clear to the listener, if one is set. Every other action only
 * sets the owner's cancelled flag and does not call the listener.
 */
package app.dialogs;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public final int action;
    public final DateTimePickerFragment owner;

    public DialogButtonListener(DateTimePickerFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                owner.awaitingResult = false;
                DateTimePickerCallback dpListener = owner.listener;
                if (dpListener != null) {
                    dpListener.onClear();
                }
                break;
            default:
                owner.awaitingResult = false;
                owner.cancelled = true;
                break;
        }
    }
}
