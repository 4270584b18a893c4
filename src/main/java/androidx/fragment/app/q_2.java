/*
 * Routes DialogFragment's framework callbacks through short-named hooks that subclasses override,
 * and gives a few framework calls short names. Each default hook calls the matching super method,
 * so an override can still call it to reach DialogFragment's own behaviour.
 */
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * DialogFragment under its short name: N0 onCreateDialog, l0 onDestroy, k0 onCreateView (all
 * overridden by subclasses), L0 and M0 dismiss, P getActivity, R getContext, V and W getString,
 * setTargetAndCode setStyle.
 */
public class q_2 extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Subclasses override N0 rather than this method, and the default N0 returns
        // DialogFragment's own dialog.
        return N0(savedInstanceState);
    }

    public Dialog N0(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // An override of l0 must call super.l0, because only the default reaches super.onDestroy,
        // and Fragment throws SuperNotCalledException when that is skipped.
        l0();
    }

    public void l0() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return k0(inflater, container, savedInstanceState);
    }

    public View k0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void L0() {
        dismiss();
    }

    public void M0(boolean allowStateLoss, boolean fromOnDismiss) {
        // Plain dismiss throws once the host's state has been saved, while
        // dismissAllowingStateLoss commits anyway.
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public final FragmentActivity P() {
        return getActivity();
    }

    public final Context R() {
        return getContext();
    }

    public final String V(int resId) {
        return getString(resId);
    }

    public final String W(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public void setTargetAndCode(int style, int theme) {
        setStyle(style, theme);
    }
}
