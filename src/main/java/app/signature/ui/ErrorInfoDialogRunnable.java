/*
 * Builds and shows an AlertDialog when run, titled "Error" or "Info" according to isError. With
 * dismissOnly there is a single neutral Dismiss button; otherwise a Learn More button backed by a
 * DialogClickListener with code 2 sits beside a negative Dismiss button.
 */
package app.signature.ui;

import android.app.AlertDialog;
import android.content.Context;

import app.dialogs.DialogClickListener;

public final class ErrorInfoDialogRunnable implements Runnable
{
    public final Context context;
    public final String message;
    public final boolean isError;
    public final boolean dismissOnly;
    
    public ErrorInfoDialogRunnable(final Context context, final String message, final boolean isError, final boolean dismissOnly) {
        this.context = context;
        this.message = message;
        this.isError = isError;
        this.dismissOnly = dismissOnly;
    }
    
    @Override
    public final void run() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.context).setMessage(this.message).setTitle(this.isError ? "Error" : "Info");
        if (this.dismissOnly) {
            builder.setNeutralButton("Dismiss", null);
        }
        else {
            builder.setPositiveButton("Learn More", new DialogClickListener(this, 2));
            builder.setNegativeButton("Dismiss", null);
        }
        // Creating and showing a dialog needs a thread with a Looper, normally the main thread.
        builder.create().show();
    }
}
