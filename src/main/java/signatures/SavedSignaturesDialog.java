package signatures;

import android.view.View;

/** The saved signatures dialog: its list (adapter) and the bar shown while rows are selected. */
public class SavedSignaturesDialog extends androidx.fragment.app.q_2 {
    public adapters.SignatureAdapter adapter;
    public View selectionLayout;
}
