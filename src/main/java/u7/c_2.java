package u7;

import android.view.View;

import androidx.fragment.app.Fragment;

/** A tool fragment whose actions work on a picked item (u7.e_2): they are enabled only while one is picked. */
public class c_2 extends Fragment {
    public static int M0;
    public View actionsView;

    public void R0(boolean hasSelection) {
        if (actionsView != null) {
            actionsView.setEnabled(hasSelection);
        }
    }
}
