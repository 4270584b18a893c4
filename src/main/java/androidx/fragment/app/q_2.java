package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * DialogFragment under its short name: N0 onCreateDialog, l0 onDestroy (both overridden by
 * subclasses), L0 dismiss, P getActivity, R getContext, V and W getString.
 */
public class q_2 extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return N0(savedInstanceState);
    }

    public Dialog N0(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        l0();
    }

    public void l0() {
        super.onDestroy();
    }

    public void L0() {
        dismiss();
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
}
