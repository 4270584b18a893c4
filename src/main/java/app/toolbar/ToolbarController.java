package app.toolbar;

import android.content.Context;
import android.widget.FrameLayout;

import com.soldebex.pdf.tools.ToolManager;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.bookmark.ToolModeSessionBase;
import app.bookmark.ViewModelFactory;
import app.bookmark.ViewerFragment;
import app.util2.MenuItemClickListener;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.widget.toolbar.builder.ToolbarButtonType;
import toolbarstate.ToolbarState;
import toolbarview.ToolbarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.WeakHashMap;

import toolbaritems.ToolbarItem;

/**
 * The viewer's annotation toolbar: its buttons by menu item id (toolItems), the one selected now,
 * the listeners told about clicks (MenuItemClickListener kind 3), the tool manager it starts tools
 * on and its undo/redo buttons (enabled by UndoRedoStateListener).
 */
public class ToolbarController {
    public final Context context;
    public final boolean isTablet;
    public final HashMap<Integer, ToolbarItem> toolItems = new HashMap<>();
    public final ArrayList<ToolbarListener> listeners = new ArrayList<>();
    public final ArrayList pendingFirst = new ArrayList();
    public final ArrayList pendingSecond = new ArrayList();
    public ToolbarItem currentItem = ToolbarItem.EMPTY;
    public ToolManager.ToolMode currentMode;
    public boolean forceSameNextToolMode;
    public FrameLayout favoriteView;
    public FrameLayout redactView;
    /** The toolbar's view and the toolbar it shows. */
    public ToolbarState toolbar;
    public ViewerFragment host;
    public ToolManager toolManager;
    /** The document tab's tool manager, as UndoRedoBinder watches it. */
    public final MutableLiveData<ToolManager> toolManagerData = new MutableLiveData<>();
    /** The tool managers whose tool changes this controller already listens to. */
    private final Set<ToolManager> watchedToolManagers = Collections.newSetFromMap(new WeakHashMap<>());
    public UndoRedoStateListener listener;
    /** The toolbar shown and its height (made by ViewModelFactory; ToolbarStateObserver builds the toolbar). */
    public ToolbarViewModel toolbarModel;
    public ToolModeSessionBase toolSession;
    public final ToolEventHub eventHub = new ToolEventHub();
    /** The tools that finished (SmartPenObserver opens the smart pen again after its stroke). */
    public final MutableLiveData<toolevents.ToolModeEvent> toolModeEvents = new MutableLiveData<>();
    /** The tool manager the preset bar's styles go to, and the bar (made when a tool first opens). */
    public final viewer.ToolManagerProvider annotStyleController = new viewer.ToolManagerProvider(this);
    public preset.component.PresetPresenter presets;
    /** The tool manager's tool changes; ToolChangeObserver makes the selected button follow them. */
    public final MutableLiveData<toolevents.ToolChangeEvent> toolChanges = new MutableLiveData<>();
    /** The edit toolbar shown for a tool, null when none. */
    public app.edittoolbar.EditToolbarFragment editToolbar;
    /** The presets of the button selected now (a stamp or signature tool takes the selected one's style). */
    public final StyleSource annotStyleSource = new StyleSource();

    public static final class StyleSource extends MutableLiveData<annotstyles.AnnotStyleGroup> {
        public annotstyles.AnnotStyleGroup getCurrentGroup() {
            return getValue();
        }
    }

    public void closeEditToolbar() {
        host.getChildFragmentManager().beginTransaction().remove(editToolbar).commitAllowingStateLoss();
        editToolbar = null;
    }

    /** The button of id becomes the current one (-1 or an id not on the toolbar: none). */
    public void selectToolbar(int id) {
        ToolbarItem item = toolItems.get(id);
        setCurrentItem(this, item == null ? ToolbarItem.EMPTY : item);
    }

    public ToolbarController(Context context) {
        this.context = context;
        this.isTablet = com.soldebex.pdf.utils.g2_2.J0(context);
    }

    public static int currentItemId(ToolbarController controller) {
        return controller.currentItem.id;
    }

    public static void setCurrentItem(ToolbarController controller, ToolbarItem item) {
        controller.currentItem = item;
    }

    /** A click selects item (EMPTY: none). */
    public static void select(ToolbarController controller, ToolbarItem item) {
        setCurrentItem(controller, item);
        if (controller.toolbar != null) {
            ((ToolbarView) controller.toolbar.holder).selectItem(item.id);
        }
    }

    public void refreshRegions() {
        ((ToolbarView) toolbar.holder).refreshRegions();
    }

    /** The toolbar's view. */
    public View getLayout() {
        return toolbar == null ? null : toolbar.holder;
    }

    public ToolManager getToolManager() {
        return toolManager;
    }

    public void setItemEnabled(int id, boolean enabled) {
        ((ToolbarView) toolbar.holder).setItemEnabled(id, enabled);
    }

    /** The tool mode a button starts (PAN for the buttons that start none). */
    public static ToolManager.ToolMode toolModeOf(ToolbarButtonType type) {
        switch (type) {
            case INK:
                return ToolManager.ToolMode.INK_CREATE;
            case SMART_PEN:
                return ToolManager.ToolMode.SMART_PEN_INK;
            case SQUARE:
                return ToolManager.ToolMode.RECT_CREATE;
            case LINE:
                return ToolManager.ToolMode.LINE_CREATE;
            default:
                return ToolManager.ToolMode.PAN;
        }
    }

    /** The tool manager takes a tool of mode, opened with args (its "toolbarItem"). */
    public void openToolMode(ToolManager.ToolMode mode, Bundle args) {
        if (mode == ToolManager.ToolMode.INK_CREATE || mode == ToolManager.ToolMode.SMART_PEN_INK) {
            toolSession = new FreehandToolModeSession(this, host.requireActivity(), host.getChildFragmentManager(), toolManager, mode, args);
        } else {
            toolSession = new ToolModeSessionBase(host.requireActivity(), host.getChildFragmentManager(), toolManager, mode, null, 0, true, args);
        }
        currentMode = mode;
        toolSession.onToolModeChanged(mode);
        toolManager.getTool().bundle = args;
        presets = preset.component.PresetPresenter.onToolOpened(this, presets, args);
    }

    /**
     * The viewer's annotate item: shows the annotation toolbar (made on first use, below the viewer's
     * toolbar) for the document tab shown now, or hides it and goes back to the PAN tool.
     */
    public static ToolbarController show(ViewerFragment host, ToolbarController controller) {
        boolean made = controller == null;
        if (made) {
            controller = new ToolbarController(host.requireContext());
            controller.host = host;
            ToolbarView view = new ToolbarView(host.requireContext());
            view.setId(R.id.viewer_annot_toolbar);
            controller.toolbar = new ToolbarState(view);
            view.setOnMenuItemClickListener(new MenuItemClickListener(controller, 3));
            ToolbarListener listener = new ToolbarListener(host);
            listener.controller = controller;
            controller.listeners.add(listener);
            ((ViewGroup) host.requireView()).addView(view, 1);
            LifecycleOwner owner = host.getViewLifecycleOwner();
            ToolbarViewModel model = new ViewModelProvider(host, new ViewModelFactory(view.getMinimumHeight())).get(ToolbarViewModel.class);
            controller.toolbarModel = model;
            view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
                if (b - t != ob - ot) {
                    model.sizeChanges.setValue(b - t);
                }
            });
            controller.toolManagerData.observe(owner, new UndoRedoBinder(controller));
            controller.toolModeEvents.observe(owner, new SmartPenObserver(controller));
            controller.toolChanges.observe(owner, new ToolChangeObserver(controller));
            model.config.observe(owner, new ToolbarStateObserver(controller, model, owner, controller.toolbar));
            model.resetEvents.observe(owner, new ToolbarEventObserver(controller, 0));
            model.visibilityEvents.observe(owner, new ToolbarEventObserver(controller, 1));
            // The toolbars the viewer offers (TaskWorker's list) are picked on its switcher, in this toolbar (there is
            // no bottom bar: both switchers are this one); the one picked goes to the model, ToolbarStateObserver shows it.
            app.bookmark.PdfListFragment viewer = (app.bookmark.PdfListFragment) host;
            viewer.toolbarController = controller;
            viewer.topSwitcher = viewer.bottomSwitcher = new com.soldebex.pdf.dialog.toolbarswitcher.button.ToolbarSwitcherButton(host.requireContext());
            viewer.topSwitcher.setOnClickListener(viewer::showToolbarSwitcher);
            view.addView(viewer.topSwitcher, 0);
            controller.eventHub.selectedEvent.observe(owner, new app.bookmark.ToolbarObserver(controller.eventHub, 3, (androidx.lifecycle.Observer<toolbarconfig.ToolbarConfig>) model.config::setValue));
            viewer.toolbarData.observe(owner, new app.bookmark.ToolbarObserver(viewer, 0, host.requireActivity()));
            viewer.refreshToolbar();
        }
        ToolbarController c = controller;
        ToolManager toolManager = host.getPdfViewFragment().toolManager;
        if (c.toolManager != toolManager) {
            c.toolManager = toolManager;
            if (c.watchedToolManagers.add(toolManager)) toolManager.toolChangedListeners.add((tool, oldTool) -> {
                if (tool.getToolMode() == ToolManager.ToolMode.PAN) {
                    c.toolModeEvents.setValue(new toolevents.ToolModeEvent(oldTool));
                    if (toolManager.getTool() != tool) {
                        return;
                    }
                }
                c.toolChanges.setValue(new toolevents.ToolChangeEvent(tool, oldTool));
            });
            c.toolManagerData.setValue(toolManager);
            if (c.listener != null) {
                c.listener.onStateChanged();
            }
        }
        if (made) {
            return c;
        }
        if (c.toolbar.holder.getVisibility() == View.VISIBLE) {
            c.toolbar.hide(true);
            c.openToolMode(ToolManager.ToolMode.PAN, null);
        } else {
            c.toolbar.show(true);
        }
        return c;
    }
}
