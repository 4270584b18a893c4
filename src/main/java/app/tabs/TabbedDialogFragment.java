/*
 * Shows a dialog with a tab strip above a page container. The container is filled with one
 * BookmarksFragment for the outline and one for the user bookmarks, and the tab chosen at creation
 * opens first. The view, document id and start tab come from fields set by newInstance, and
 * without a view the dialog closes at once.
 */
package app.tabs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.controls.CustomFragmentTabLayout;

import app.bookmark.BaseDialogFragment;
import app.bookmark.BookmarksFragment;
import app.bookmark.NavigationDialog;

/**
 * The viewer's navigation dialog: the outline and the user bookmarks in tabs. Back goes to the
 * current tab first (NavigationDialog, kind 1).
 */
public class TabbedDialogFragment extends BaseDialogFragment {
    public static final int TAB_OUTLINE = 0;
    public static final int TAB_BOOKMARKS = 1;

    public CustomFragmentTabLayout tabLayout;
    public PDFViewCtrl pdfViewCtrl;
    public String docId;
    public int startTab;

    /**
     * The values go into fields, not the arguments bundle, so a fragment recreated by the system
     * starts with pdfViewCtrl null and is dismissed in onViewCreated.
     */
    public static TabbedDialogFragment newInstance(PDFViewCtrl pdfViewCtrl, String docId, int startTab) {
        TabbedDialogFragment fragment = new TabbedDialogFragment();
        fragment.pdfViewCtrl = pdfViewCtrl;
        fragment.docId = docId;
        fragment.startTab = startTab;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new NavigationDialog(this, requireContext(), getTheme(), 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        tabLayout = new CustomFragmentTabLayout(inflater.getContext());
        layout.addView(tabLayout);
        FrameLayout pages = new FrameLayout(inflater.getContext());
        pages.setId(R.id.viewer_navigation_pages);
        // A height of 0 with weight 1 lets the pages take all the height left below the tabs.
        layout.addView(pages, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (pdfViewCtrl == null) {
            dismiss();
            return;
        }
        // setup must come before addTab, because it gives the tab layout the child fragment
        // manager and the container id that the pages go into.
        tabLayout.setup(getChildFragmentManager(), R.id.viewer_navigation_pages);
        // Tabs are added in index order to match TAB_OUTLINE 0 and TAB_BOOKMARKS 1, which startTab
        // picks by index below. Only the outline fragment gets true.
        tabLayout.addTab(getString(R.string.viewer_outline), BookmarksFragment.newInstance(pdfViewCtrl, docId, true));
        tabLayout.addTab(getString(R.string.viewer_bookmarks), BookmarksFragment.newInstance(pdfViewCtrl, docId, false));
        tabLayout.selectTab(tabLayout.getTabAt(startTab));
    }
}
