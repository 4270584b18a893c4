/*
 * Holds the group panel's state: the viewer, the selected annotation, the group chosen, its listed
 * annotations and the panel's views.
 */
package annotpanel;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soldebex.pdf.Annot;
import com.soldebex.pdf.PDFViewCtrl;

import java.util.ArrayList;

/**
 * The panel listing the other annotations of the selected annotation's group.
 */
public final class GroupFragment extends Fragment {
    public PDFViewCtrl pdfViewCtrl;
    public Annot selectedAnnot;
    public final GroupSelection selection = new GroupSelection();
    /**
     * Final, because GroupAdapter keeps this same list, so change its contents but never replace
     * it.
     */
    public final ArrayList groupItems = new ArrayList();
    public View contentView;
    public View emptyView;
    public TextView titleView;
}
