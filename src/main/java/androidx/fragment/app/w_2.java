package androidx.fragment.app;

import android.content.Intent;
import android.content.res.Resources;

/**
 * Fragment under its short name: P getActivity, U getResources, V getString, J0 startActivity, K0
 * startActivityForResult.
 */
public class w_2 extends Fragment {
    public final FragmentActivity P() {
        return getActivity();
    }

    public final Resources U() {
        return getResources();
    }

    public final String V(int resId) {
        return getString(resId);
    }

    public final void J0(Intent intent) {
        startActivity(intent);
    }

    public final void K0(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }
}
