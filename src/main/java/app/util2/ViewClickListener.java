package app.util2;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Click listener whose action is chosen by kind. Kind 14: the menu creator's toolbar navigation
 * button closes that dialog.
 */
public final class ViewClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((DialogFragment) target).dismiss();
    }
}
