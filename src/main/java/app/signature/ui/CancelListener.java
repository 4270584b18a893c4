/*
 * Cancels a PaperGenerateTask when its dialog is cancelled.
 */
package app.signature.ui;

import android.content.DialogInterface;

import app.background.PaperGenerateTask;

/** A cancelled progress dialog (kind 1: PaperGenerateTask's) cancels its task. */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final Object owner;
    public final int kind;

    public CancelListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * kind is not checked, so owner must be a PaperGenerateTask or the cast throws
     * ClassCastException.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        ((PaperGenerateTask) owner).cancel(true);
    }
}
