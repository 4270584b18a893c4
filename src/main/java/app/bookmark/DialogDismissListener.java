package app.bookmark;

import android.content.DialogInterface;

import app.files3.BackgroundTask;

/** When the dialog BackgroundTask kind 2 opened is dismissed, its host holds no dialog any more. */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final BackgroundTask task;

    public DialogDismissListener(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ((DialogTrigger) task.first).owner.dialog = null;
    }
}
