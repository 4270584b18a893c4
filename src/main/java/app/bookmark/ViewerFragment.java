/*
 * Hosts one document tab in a child container, builds the viewer's toolbar menu and sends each
 * menu item to a dialog, tool or page action that works on that tab. onViewCreated adds the tab if
 * the child fragment manager has not restored one, and it subscribes two observers to the
 * activity's TaskViewModel subject. onDestroyView removes both observers again, so they live only
 * as long as the view. getPdfViewFragment looks the tab up on every call, so most methods need the
 * view and tab to exist first.
 */
package app.bookmark;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ppt.viewer.pptx.reader.slides.presentation.free.R;

import java.util.ArrayList;

/** The SDK's viewer: hosts the document tab (a DocumentFragment) for the Uri in its arguments. */
public class ViewerFragment extends Fragment implements ViewerHost {
    /**
     * newInstance stores the document Uri under this key, and the tab receives the same bundle.
     */
    public static final String ARG_URI = "uri";

    public ArrayList<ViewerListener> viewerListeners = new ArrayList<>();
    /** The annotation toolbar (viewer_annotate), made on first use. */
    public app.toolbar.ToolbarController annotToolbar;
    /** What this view subscribed to the activity's TaskViewModel, taken off again when the view goes. */
    private final ArrayList<androidx.lifecycle.Observer> taskObservers = new ArrayList<>();

    /**
     * The Uri and the viewer config travel in the arguments bundle, so they survive recreation.
     */
    public static ViewerFragment newInstance(Uri uri, viewer.ViewerConfig config) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_URI, uri);
        args.putSerializable(com.soldebex.pdf.controls.DocumentActivity.EXTRA_CONFIG, config);
        // The instance returned is a PdfListFragment, typed as a ViewerFragment.
        ViewerFragment fragment = new PdfListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.viewer_doc_host, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // After recreation the child fragment manager has already restored the tab, so a new one
        // is made only when none is found.
        if (getPdfViewFragment() == null) {
            DocumentFragment tab = new DocumentFragment();
            // The tab shares the viewer's arguments, so it reads the same Uri and config keys.
            tab.setArguments(requireArguments());
            tab.viewer = this;
            // commitNow makes the tab findable at once; getPdfViewFragment on the next line relies
            // on that.
            getChildFragmentManager().beginTransaction().replace(R.id.viewer_tab_container, tab).commitNow();
        }
        // Set again because a restored tab's fields start empty and do not point back to this
        // viewer.
        getPdfViewFragment().viewer = this;
        androidx.appcompat.widget.Toolbar toolbar = view.findViewById(R.id.viewer_toolbar);
        toolbar.inflateMenu(R.menu.viewer_menu);
        toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);
        // The ViewModel is scoped to the activity, so this is the same instance that onDestroyView
        // unsubscribes from.
        viewmodel.TaskViewModel tasks = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(viewmodel.TaskViewModel.class);
        taskObservers.add(tasks.subject.subscribe(value -> {
            // Values can arrive while the fragment is detached; they are dropped then.
            if (isAdded()) {
                new ViewerCallbacks(this, 3).accept(value);
            }
        }));
        // The redaction observer is bound to the tab as it is at this moment.
        taskObservers.add(tasks.subject.subscribe(new app.redaction.ui.RedactionObserver(getPdfViewFragment())));
        // The colour mode kept by CustomColorModeDialogFragment (4: the custom colours) is drawn from the start,
        // once the tab's view (made after this view) is there.
        if (com.soldebex.pdf.utils.a1_2.d(requireContext()).getInt("pref_color_mode", 0) == 4) {
            view.post(this::applyCustomColorMode);
        }
    }

    @Override
    public void onDestroyView() {
        // The fragment outlives its view, so without this the observers would pile up each time
        // the view is recreated.
        viewmodel.TaskViewModel tasks = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(viewmodel.TaskViewModel.class);
        for (androidx.lifecycle.Observer observer : taskObservers) {
            tasks.subject.unsubscribe(observer);
        }
        // Cleared so that the next onViewCreated starts with an empty list.
        taskObservers.clear();
        super.onDestroyView();
    }

    /** The viewer's menu: each item runs its job on the document tab shown now. */
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Each matched id returns true. An id that matches none falls through to super.
        int id = item.getItemId();
        if (id == R.id.viewer_annotate) {
            // show returns the controller; it is kept and handed back on the next tap so it is
            // reused.
            annotToolbar = app.toolbar.ToolbarController.show(this, annotToolbar);
            return true;
        }
        if (id == R.id.viewer_annot_filter) {
            app.annotfilter.AnnotFilterFragment.newInstance(getPdfViewFragment().pdfViewCtrl).show(getChildFragmentManager(), app.annotfilter.AnnotFilterFragment.TAG);
            return true;
        }
        if (id == R.id.viewer_outline || id == R.id.viewer_bookmarks) {
            DocumentFragment tab = getPdfViewFragment();
            // One dialog serves both items: tab index 0 for outline, 1 for bookmarks.
            app.tabs.TabbedDialogFragment.newInstance(tab.pdfViewCtrl, tab.uriString, id == R.id.viewer_outline ? 0 : 1).show(getChildFragmentManager(), "navigation");
            return true;
        }
        if (id == R.id.viewer_outline_levels) {
            bookmarks.BookmarkListFragment.newInstance(getPdfViewFragment().pdfViewCtrl).show(getChildFragmentManager(), "outline_levels");
            return true;
        }
        if (id == R.id.viewer_go_to_page) {
            GoToPageDialog.newInstance(getPdfViewFragment().pdfViewCtrl).show(getChildFragmentManager(), "go_to_page");
            return true;
        }
        if (id == R.id.viewer_page_labels) {
            pagelabel.PageLabelDialog.newInstance(getPdfViewFragment().pdfViewCtrl).show(getChildFragmentManager(), "page_labels");
            return true;
        }
        if (id == R.id.viewer_search) {
            com.soldebex.pdf.controls.SearchToolbar.show((ViewGroup) requireView(), getPdfViewFragment().pdfViewCtrl);
            return true;
        }
        if (id == R.id.viewer_edit_menu) {
            // Added without a UI, with commit, which runs later and not at once.
            getChildFragmentManager().beginTransaction().add(new MenuEditorFragment(), "menu_editor").commit();
            return true;
        }
        if (id == R.id.viewer_free_text) {
            com.soldebex.pdf.tools.FreeTextCreate.edit(getPdfViewFragment());
            return true;
        }
        if (id == R.id.viewer_crop) { PageActions.crop(this); return true; }
        if (id == R.id.viewer_remove_crop) { PageActions.removeCrops(this); return true; }
        if (id == R.id.viewer_rotate) { PageActions.rotate(this); return true; }
        if (id == R.id.viewer_delete_page) { PageActions.deletePage(this); return true; }
        if (id == R.id.viewer_export) { PageActions.export(this); return true; }
        if (id == R.id.viewer_share) { PageActions.share(this); return true; }
        if (id == R.id.viewer_add_pages) { PageActions.addPages(this); return true; }
        if (id == R.id.viewer_print) { PageActions.print(this); return true; }
        if (id == R.id.viewer_redact_search) {
            // Emitting on the subject reaches the observers subscribed in onViewCreated, including
            // the ViewerCallbacks observer.
            new androidx.lifecycle.ViewModelProvider(requireActivity()).get(viewmodel.TaskViewModel.class).subject.emit(new viewmodel.ListHolder(3));
            return true;
        }
        if (id == R.id.viewer_redact_pages) {
            app.redaction.ui.RedactOptionsFragment pages = new app.redaction.ui.RedactOptionsFragment();
            Bundle args = new Bundle();
            // The current page and page count are passed as arguments so the dialog can offer page
            // ranges.
            args.putInt("current_page", getPdfViewFragment().pdfViewCtrl.getCurrentPage());
            args.putInt("page_count", getPdfViewFragment().pdfViewCtrl.getPageCount());
            pages.setArguments(args);
            pages.show(getChildFragmentManager(), "redact_by_pages");
            return true;
        }
        if (id == R.id.viewer_reflow) {
            com.soldebex.pdf.controls.ReflowControl.toggle(getPdfViewFragment());
            return true;
        }
        if (id == R.id.viewer_color_mode) {
            com.soldebex.pdf.dialog.CustomColorModeDialogFragment dialog = new com.soldebex.pdf.dialog.CustomColorModeDialogFragment();
            dialog.I0 = new app.dialogs.ThumbnailSelectionListener(new app.dialogs.TileCache(this));
            dialog.show(getChildFragmentManager(), "custom_color_mode");
            return true;
        }
        if (id == R.id.viewer_fit_width) {
            DocumentFragment tab = getPdfViewFragment();
            // Toggles: fit width becomes fit page, and any other value becomes fit width.
            tab.settings.pageFitPrimary = tab.settings.pageFitPrimary == com.soldebex.pdf.PageRefViewMode.FIT_WIDTH ? com.soldebex.pdf.PageRefViewMode.FIT_PAGE : com.soldebex.pdf.PageRefViewMode.FIT_WIDTH;
            // The changed settings only take effect once they are applied here.
            tab.applySettings(null);
            return true;
        }
        if (id == R.id.viewer_signature) {
            com.soldebex.pdf.tools.Signature tool = new com.soldebex.pdf.tools.Signature(getPdfViewFragment().toolManager);
            // The tool is bound to the current page and installed before its dialog opens, so the
            // dialog's result goes to that page.
            tool.targetPage = getPdfViewFragment().pdfViewCtrl.getCurrentPage();
            getPdfViewFragment().toolManager.setTool(tool);
            tool.showSignatureDialog();
            return true;
        }
        if (id == R.id.viewer_stamp) {
            com.soldebex.pdf.tools.RubberStampCreate tool = new com.soldebex.pdf.tools.RubberStampCreate(getPdfViewFragment().toolManager);
            tool.targetPage = getPdfViewFragment().pdfViewCtrl.getCurrentPage();
            getPdfViewFragment().toolManager.setTool(tool);
            tool.showRubberStampDialogFragment();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Opens a side panel of the viewer at page: "thumbnails" shows the pages small. */
    public void openPanel(String panel, boolean animate, int page) {
        // Any other panel name does nothing.
        if ("thumbnails".equals(panel)) {
            ThumbnailsPanel.show(this, page);
        }
    }

    /** The document tab shown now. */
    public DocumentFragment getPdfViewFragment() {
        // Null until onViewCreated has added the tab; callers that dereference it need the view
        // created.
        return (DocumentFragment) getChildFragmentManager().findFragmentById(R.id.viewer_tab_container);
    }

    /** Text for the user (BackgroundTask kind 1) shows as a short toast. */
    public void handleText(String text) {
        com.soldebex.pdf.utils.d0_2.a(android.widget.Toast.LENGTH_SHORT, requireContext(), text).c();
    }

    public androidx.fragment.app.FragmentActivity P() {
        return getActivity();
    }

    /** The pages are drawn in the custom colour mode's colours (CustomColorModeDialogFragment's apply). */
    public void applyCustomColorMode() {
        android.content.SharedPreferences prefs = com.soldebex.pdf.utils.a1_2.d(requireContext());
        // The view's colour post-processing gets its mode, then the custom colours from
        // preferences: white background and black text when none are saved.
        com.soldebex.pdf.PDFViewCtrl view = getPdfViewFragment().pdfViewCtrl;
        view.setColorPostProcessMode(2);
        view.setColorPostProcessColors(prefs.getInt("pref_color_mode_custom_bgcolor", android.graphics.Color.WHITE), prefs.getInt("pref_color_mode_custom_textcolor", android.graphics.Color.BLACK));
    }

    /** The options of a TabbedOptionsDialog were applied: the document is drawn anew. */
    public void onOptionsApplied() {
        getPdfViewFragment().refreshAfterMenuAction();
    }

    // The viewer's bars and insets, as ViewerCallbacks reads and sets them.
    public View bottomBar;
    public boolean insetsLocked;
    public int systemInsetLeft;
    public int systemInsetBottom;
    public final ToolbarState toolbarState = new ToolbarState();

    /** The theme the viewer's screens (dialogs) are shown in; 0 for the activity's. */
    public static final class ToolbarState {
        public int theme;
    }

    public void refreshLayout() {
        // With no view, before creation or after destruction, this does nothing.
        if (getView() != null) {
            getView().requestLayout();
        }
    }

    public void setTopInset(int top) {
        // requireView throws if the view is gone. Only the top padding changes; the other sides
        // are kept.
        View toolbar = requireView().findViewById(R.id.viewer_toolbar);
        toolbar.setPadding(toolbar.getPaddingLeft(), top, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
    }

    /** Shows one of the viewer's screens (a dialog fragment) over it. */
    public void showFragment(androidx.fragment.app.DialogFragment fragment) {
        // The tag is the class's simple name, so two screens of the same class share one tag.
        fragment.show(getChildFragmentManager(), fragment.getClass().getSimpleName());
    }
}
