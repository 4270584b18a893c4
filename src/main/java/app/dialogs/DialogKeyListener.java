/*
 * Key listener whose mode decides the handling. Mode 0 consumes every key. Other modes react only
 * when the back key is released: the fragment is cast to LayoutMode, and the key is consumed only
 * if c0() returns true, y0 is set and handleBackPress returns true. Otherwise the key passes on.
 */
package app.dialogs;

import android.view.KeyEvent;
import android.view.View;

public final class DialogKeyListener implements View.OnKeyListener {

    public final androidx.fragment.app.w_2 fragment;
    public final int mode;

    public DialogKeyListener(int mode, androidx.fragment.app.w_2 fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (mode) {
            case 0:
                return true;
            default:
                if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    LayoutMode cLayoutMode = (LayoutMode) fragment;
                    if (cLayoutMode.c0() && cLayoutMode.y0 != null) {
                        if (cLayoutMode.handleBackPress()) {
                            return true;
                        }
                    }
                }
        }
        return false;
    }
    }
