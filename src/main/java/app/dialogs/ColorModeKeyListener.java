/*
 * Filters keys on the color mode dialog. Every key except back is consumed. Back is left to the
 * dialog's normal handling, but first, if the fragment's K0 flag is set, b1 is clicked with a null
 * view.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.soldebex.pdf.dialog.CustomColorModeDialogFragment;

public final class ColorModeKeyListener implements DialogInterface.OnKeyListener {

    public final CustomColorModeDialogFragment fragment;

    public ColorModeKeyListener(CustomColorModeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (fragment.K0)
                fragment.b1.onClick(null);
            return false;
        }
        return true;
    }
}
