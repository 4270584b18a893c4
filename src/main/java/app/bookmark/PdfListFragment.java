package app.bookmark;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.soldebex.pdf.utils.a1_2;

import java.util.ArrayList;

import toolbar.DefaultToolbars;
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

    /**
     * One of the viewer's own toolbars by tag (the compact form is the same): Annotate with its tools, Favorite with
     * the quick-menu editor's stored items (read from the database: off the main thread) and View without tools;
     * null for the others, whose buttons the viewer doesn't define.
     */
    public ToolbarEntry createToolbar(Activity activity, String tag, boolean compact) {
        ToolbarConfig config = tag.equals(DefaultToolbars.ANNOTATE.tag) ? DefaultToolbars.ANNOTATE
                : tag.equals(DefaultToolbars.FAVORITE.tag) ? app.util3.ToolbarManager.prepareToolbar(activity, DefaultToolbars.FAVORITE)
                : tag.equals("SoldeBex_View") ? new ToolbarConfig(tag, com.soldebex.pdf.tools.R.string.toolbar_view) : null;
        return config == null ? null : new ToolbarEntry(config);
    }

    /** Phones show the compact toolbars. */
    public boolean isCompactMode() {
        return !com.soldebex.pdf.utils.g2_2.J0(requireContext());
    }

    /**
     * Offers toolbars (called off the main thread, see TaskWorker.apply), those createToolbar gave; the one shown is
     * the toolbar opened last (its tag is kept by ToolbarObserver), else Annotate, else the first.
     */
    public void setToolbars(Activity activity, ArrayList<ToolbarEntry> toolbars) {
        toolbars.removeIf(java.util.Objects::isNull);
        String last = a1_2.d(activity).getString("custom_toolbar_last_opened_toolbar", DefaultToolbars.ANNOTATE.tag);
        int selected = -1;
        int annotate = 0;
        for (int i = 0; i < toolbars.size(); i++) {
            if (toolbars.get(i).toolbar.tag.equals(last)) {
                selected = i;
            } else if (toolbars.get(i).toolbar.tag.equals(DefaultToolbars.ANNOTATE.tag)) {
                annotate = i;
            }
        }
        toolbarData.postValue(new ToolbarSelection(toolbars, selected < 0 ? annotate : selected));
    }

    /** No other toolbar order is stored here: the order given (see TaskWorker.apply) stays. */
    public void sortToolbars(ArrayList<ToolbarEntry> toolbars) {
    }

    /**
     * Offers the toolbars anew (TaskWorker.apply), e.g. after their buttons were edited: read on the quick-menu
     * editor's store thread, after the edits it is writing.
     */
    public void refreshToolbar() {
        app.files3.TaskWorker toolbars = new app.files3.TaskWorker(this, 28, requireActivity());
        MenuEditorFragment.STORE.execute(() -> toolbars.apply(true));
    }

    /** The switcher was tapped: a menu offers the toolbars; the one picked is shown. */
    public void showToolbarSwitcher(android.view.View anchor) {
        ToolbarSelection selection = toolbarData.getValue();
        androidx.appcompat.widget.PopupMenu menu = new androidx.appcompat.widget.PopupMenu(anchor.getContext(), anchor);
        for (int i = 0; i < selection.toolbars.size(); i++) {
            menu.getMenu().add(0, i, i, selection.toolbars.get(i).getTitle(anchor.getContext()));
        }
        menu.setOnMenuItemClickListener(item -> {
            toolbarData.setValue(new ToolbarSelection(selection.toolbars, item.getItemId()));
            return true;
        });
        menu.show();
    }

    /** The activity's options menu is rebuilt for the toolbar shown. */
    public void updateActivity(FragmentActivity activity) {
        activity.invalidateOptionsMenu();
    }

    /** How the toolbar switcher starts (ToolbarObserver kind 0); none: the defaults. */
    public app.toolbarswitcher.ToolbarSavedState savedState;
    /** The annotation toolbar the selected toolbar's buttons are shown in. */
    public app.toolbar.ToolbarController toolbarController;
    /** The switchers naming the toolbar shown (top: in the toolbar, bottom: in the bottom bar). */
    public com.soldebex.pdf.dialog.toolbarswitcher.button.ToolbarSwitcherButton topSwitcher, bottomSwitcher;
    public android.view.View bottomBar;
    /** The viewer menu's switcher item. */
    public android.view.MenuItem menuItem;

    /** A toolbar switch ends the tool in use: the PAN tool is back. */
    public void resetToolbar() {
        if (toolbarController != null && toolbarController.getToolManager() != null) {
            toolbarController.openToolMode(com.soldebex.pdf.tools.ToolManager.ToolMode.PAN, null);
        }
    }

    public void updateMenuItems() {
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    public void clearSelection() {
        DocumentFragment tab = getPdfViewFragment();
        if (tab != null && tab.pdfViewCtrl != null) {
            tab.pdfViewCtrl.clearSelection();
        }
    }

    /** The buttons of the toolbar now shown (ToolbarStateObserver made them) take the tool manager's undo and redo state. */
    public void updateAnnotToolbar() {
        if (toolbarController != null && toolbarController.listener != null) {
            toolbarController.listener.onStateChanged();
        }
    }

    public void hideBottomBar() {
        if (bottomBar != null) {
            bottomBar.setVisibility(android.view.View.GONE);
        }
    }

    /** Whether the viewer shows toolbars of its own (ViewerConfig.customToolbars). */
    public boolean isCustomToolbar() {
        return viewerConfig != null && viewerConfig.customToolbars != null && !viewerConfig.customToolbars.isEmpty();
    }

    /** The viewing toolbar (no annotation buttons): the annotation toolbar hides. */
    public void showViewToolbar() {
        if (toolbarController != null && toolbarController.toolbar != null) {
            toolbarController.toolbar.hide(false);
        }
    }

    /** Another toolbar than the viewing one: the annotation toolbar shows. */
    public void hideViewToolbar() {
        if (toolbarController != null && toolbarController.toolbar != null) {
            toolbarController.toolbar.show(false);
        }
    }
}
