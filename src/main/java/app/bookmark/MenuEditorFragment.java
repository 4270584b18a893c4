package app.bookmark;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dradano.allfilesreader.persistent.RecentFileDao_Impl;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.widget.toolbar.builder.ToolbarButtonType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.util2.ViewClickListener;
import app.util3.ToolbarManager;
import menueditor.GridSpanSizeLookup;
import menueditor.MenuCreatorDialogFragment;
import menueditor.MenuCreatorViewModel;
import menueditor.ResetClickListener;
import menueditor.ResetFragment;
import toolbar.DefaultToolbars;
import toolbar.model.MenuEntry;
import toolbar.model.ToolbarButton;
import toolbar.model.ToolbarSeparator;
import toolbarconfig.ToolbarConfig;
import toolbaritems.ToolbarItem;

/**
 * The quick-menu editor: the user's own toolbar (DefaultToolbars.FAVORITE, kept in ToolbarDatabase) is
 * edited in MenuCreatorDialogFragment, shown as this fragment's child; its toolbar's reset brings back the
 * favourite toolbar's default items. When the creator closes, its pinned items are stored as that toolbar
 * and the viewer offers its toolbars anew.
 */
public class MenuEditorFragment extends ResetFragment {

    /** Reads and writes the stored toolbar off the main thread, one after another. */
    public static final ExecutorService STORE = Executors.newSingleThreadExecutor();

    public static final String CREATOR = "menu_creator";
    /** The editor's mode when its menu is reset. */
    public static int MODE;

    /** The application's context: the stored toolbar is read with it off the main thread. */
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowsDialog(false);
        viewModel = new ViewModelProvider(this).get(MenuCreatorViewModel.class);
        context = requireContext().getApplicationContext();
        ArrayList<MenuEntry> all = new ArrayList<>();
        all.add(new ToolbarSeparator(0, getString(R.string.menu_editor_all_items)));
        for (ToolbarButtonType type : ToolbarButtonType.values()) {
            // Only the buttons the viewer acts on: not Count, Custom (nor edit-toolbar, as ToolbarManager.removeDuplicateButtons).
            if (type != ToolbarButtonType.EDIT_TOOLBAR && type != ToolbarButtonType.COUNT_MEASUREMENT
                    && type != ToolbarButtonType.CUSTOM_CHECKABLE && type != ToolbarButtonType.CUSTOM_UNCHECKABLE) {
                all.add(new ToolbarButton(type.getValue(), type, getString(type.title), context.getDrawable(type.icon)));
            }
        }
        viewModel.allItems.setValue(all);
        STORE.execute(() -> viewModel.pinnedItems.postValue(buildMenuItems(ToolbarManager.prepareToolbar(context, DefaultToolbars.FAVORITE), true)));
        viewModel.resetEvent.observe(this, request -> viewModel.menuItems.setValue(buildMenuItems(DefaultToolbars.FAVORITE, true)));
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                menuAdapter = ((MenuCreatorDialogFragment) f).pinnedAdapter;
                GridLayoutManager grid = (GridLayoutManager) ((MenuCreatorDialogFragment) f).pinnedContainer.getLayoutManager();
                grid.setSpanSizeLookup(new GridSpanSizeLookup(MenuEditorFragment.this, grid, 1));
                Toolbar toolbar = v.findViewById(R.id.toolbar);
                toolbar.inflateMenu(R.menu.menu_editor_reset);
                toolbar.setOnMenuItemClickListener(new ResetClickListener(MenuEditorFragment.this));
            }

            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                // Only the creator's own closing ends the editor (not the activity going away).
                if (f.isRemoving() && !isRemoving()) {
                    save(requireActivity(), ((MenuCreatorDialogFragment) f).pinnedAdapter.items);
                    // The viewer is told (TaskWorker's TabListener role): it offers its toolbars anew, with these items.
                    new app.files3.TaskWorker(getParentFragment(), 29, MenuEditorFragment.this).onDismiss();
                    getParentFragmentManager().beginTransaction().remove(MenuEditorFragment.this).commit();
                }
            }
        }, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getChildFragmentManager().findFragmentByTag(CREATOR) == null) {
            new MenuCreatorDialogFragment().show(getChildFragmentManager(), CREATOR);
        }
    }

    /**
     * The toolbar's buttons in their order as the editor's entries; with header, the quick menu's header first
     * (the pinned list's first place, which drags never take).
     */
    public ArrayList<MenuEntry> buildMenuItems(ToolbarConfig toolbarConfig, boolean header) {
        ArrayList<MenuEntry> entries = new ArrayList<>();
        if (header) {
            entries.add(new ToolbarSeparator(0, context.getString(R.string.menu_editor_pinned_items)));
        }
        List<ToolbarItem> items = new ArrayList<>(toolbarConfig.getItems());
        items.sort(Comparator.comparingInt(item -> item.order));
        for (ToolbarItem item : items) {
            ToolbarButtonType type = item.buttonType;
            entries.add(new ToolbarButton(item.id, type, context.getString(type.title), context.getDrawable(type.icon)));
        }
        return entries;
    }

    /** Stores the buttons among entries, in their order, as the favourite toolbar's items. */
    public static void save(FragmentActivity activity, List<MenuEntry> entries) {
        String tag = DefaultToolbars.FAVORITE.tag;
        ArrayList<j9.e_2> rows = new ArrayList<>();
        for (MenuEntry entry : entries) {
            if (entry instanceof ToolbarButton && ((ToolbarButton) entry).buttonType != null) {
                ToolbarButton button = (ToolbarButton) entry;
                rows.add(new j9.e_2(button.buttonId, rows.size(), button.buttonType.getValue(), tag));
            }
        }
        RecentFileDao_Impl write = new RecentFileDao_Impl(activity, tag, DefaultToolbars.FAVORITE.o(activity), rows);
        STORE.execute(() -> write.e(new ia.e_2() {
            @Override public void c(Object value) { }

            @Override public void a() { }

            @Override public void b(Throwable error) {
                Log.e("MenuEditorFragment", "The favourite toolbar was not stored", error);
            }
        }));
    }
}
