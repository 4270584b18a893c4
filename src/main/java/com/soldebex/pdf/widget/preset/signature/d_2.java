package com.soldebex.pdf.widget.preset.signature;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

/** The dialog offering saved signatures as presets: a1 gives it their files' paths. */
public class d_2 extends DialogFragment {
    public ArrayList signatures = new ArrayList();

    public void a1(ArrayList paths) {
        signatures = paths;
    }

    public void S0(boolean allowStateLoss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
