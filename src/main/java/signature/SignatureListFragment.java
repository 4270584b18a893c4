package signature;

import androidx.appcompat.widget.Toolbar;

import com.soldebex.pdf.utils.c2_2;
import com.soldebex.pdf.utils.d2_2;

import app.bookmark.BaseDialogFragment;

import selection.SelectionHelper;

/**
 * The list of saved signatures; a long press starts selecting them in an action mode shown in
 * toolbar.
 */
public class SignatureListFragment extends BaseDialogFragment {

    public Toolbar toolbar;
    public SelectionHelper selectionHelper;
    public d2_2 actionMode;
    public c2_2 actionModeCallback;
    public CharSequence actionModeTitle;
}
