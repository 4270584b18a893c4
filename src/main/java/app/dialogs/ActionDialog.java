package app.dialogs;

import android.app.Dialog;
import android.content.Context;

import app.callbacks.DialogCallback;

/** A dialog of the viewer whose actions go to its callback (none until one is set). */
public class ActionDialog extends Dialog {
    public DialogCallback callback;

    public ActionDialog(Context context) {
        super(context);
    }
}
