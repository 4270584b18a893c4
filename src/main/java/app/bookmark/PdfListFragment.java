package app.bookmark;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.soldebex.pdf.utils.a1_2;

import java.util.ArrayList;

import toolbarconfig.ToolbarConfig;
import toolbarstate.ToolbarEntry;
import toolbarstate.ToolbarSelection;

/**
 * The viewer with switchable toolbars (also named bookmark.PdfListFragment): the toolbars it offers
 * and the one shown are published in toolbarData.
 */
public class PdfListFragment extends ViewerFragment {
    public boolean toolbarsEnabled = true;
    public viewer.ViewerConfig viewerConfig;
    public final app.util3.ToolbarManager toolbarManager = new app.util3.ToolbarManager();
    public final MutableLiveData<ToolbarSelection> toolbarData = new MutableLiveData<>();

    /** One of the viewer's own toolbars by tag; they carry no buttons of their own yet, so the compact form is the same. */
    public ToolbarEntry createToolbar(Activity activity, String tag, boolean compact) {
        return new ToolbarEntry(new ToolbarConfig(tag));
    }

    /** Phones show the compact toolbars. */
    public boolean isCompactMode() {
        return !com.soldebex.pdf.utils.g2_2.J0(requireContext());
    }

    /**
     * Offers toolbars (called off the main thread, see TaskWorker.apply); the one shown is the
     * toolbar opened last (its tag is kept by ToolbarObserver), else the first.
     */
    public void setToolbars(Activity activity, ArrayList<ToolbarEntry> toolbars) {
        String last = a1_2.d(activity).getString("custom_toolbar_last_opened_toolbar", null);
        int selected = 0;
        for (int i = 0; i < toolbars.size(); i++) {
            if (toolbars.get(i).toolbar.tag.equals(last)) {
                selected = i;
            }
        }
        toolbarData.postValue(new ToolbarSelection(toolbars, selected));
    }

    /** No other toolbar order is stored here: the order given (see TaskWorker.apply) stays. */
    public void sortToolbars(ArrayList<ToolbarEntry> toolbars) {
    }

    /** Shows the selected toolbar again, e.g. after its buttons were edited. */
    public void refreshToolbar() {
        toolbarData.setValue(toolbarData.getValue());
    }

    /** The activity's options menu is rebuilt for the toolbar shown. */
    public void updateActivity(FragmentActivity activity) {
        activity.invalidateOptionsMenu();
    }
}
