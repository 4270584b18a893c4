package app.dialogs;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/**
 * Both fields are fixed at construction. Only the default branch uses target, and it must then be
 * a DialogFragment.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    // mode 0 does nothing, mode 1 cancels the dialog, any other mode dismisses the target dialog fragment
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode){
            case 0:
                break;
            case 1:
                dialog.cancel();
                break;
            default:
                ((DialogFragment) this.target).dismiss();
        }
    }

    public DialogClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
    public final int mode;
    public final Object target;
}
