package c8;

import android.view.View;

import androidx.fragment.app.Fragment;

/** The saved signatures' fragment: t0 lists their files, z0 is the list's view. */
public class j_2 extends Fragment {
    public j7.i_2 t0 = new j7.i_2();
    public View z0;
}
