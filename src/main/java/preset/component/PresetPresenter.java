package preset.component;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.soldebex.pdf.model.c_2;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.tools.ToolManager;
import com.soldebex.pdf.utils.g2_2;

import java.util.ArrayList;

import annotstyles.AnnotStyleGroup;
import app.bookmark.ToolbarPosition;
import app.toolbar.AnnotStyleObserver;
import app.toolbar.ToolbarController;
import preset.dialog.PresetStyleDialog;
import preset.model.PresetGroup;
import toolbar.preset.PresetActionButton;
import toolbar.preset.PresetAnimationListener;
import toolbar.preset.PresetBar;
import toolbar.preset.TabletPresetBar;
import toolbaritems.ToolbarItem;
import viewer.ToolManagerProvider;

/**
 * Joins the preset bar (below the annotation toolbar) to the tool opened: the bar shows the tool's
 * presets, a preset tapped is selected and its style goes to the tool (AnnotStyleObserver); the
 * bar hides when the tool is PAN again.
 */
public class PresetPresenter implements Observer<AnnotStyleGroup> {
    public final ToolbarController controller;
    public final Fragment host;
    public final PresetViewModel viewModel;
    public final ToolManagerProvider toolManagerProvider;
    public final SignatureDialogHelper signatureDialogHelper = new SignatureDialogHelper();
    public final PresetBar bar;
    /** The tool managers whose tool changes this presenter already listens to. */
    public final java.util.Set<ToolManager> watched = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

    public PresetPresenter(ToolbarController controller, FrameLayout frame) {
        this.controller = controller;
        this.host = controller.host;
        this.toolManagerProvider = controller.annotStyleController;
        this.viewModel = new ViewModelProvider(host).get(PresetViewModel.class);
        this.bar = g2_2.J0(frame.getContext()) ? new TabletPresetBar(frame, ToolbarPosition.TOP) : new PresetBar(frame, ToolbarPosition.TOP);
        bar.toolItems.add(this);
        bar.extras.add(new PresetButtonClickHandler(this, host.getChildFragmentManager()));
        bar.slots.add(new PresetBarCloseHandler(toolManagerProvider, frame.getContext()));
        viewModel.activeGroup.observe(host.getViewLifecycleOwner(), new AnnotStyleObserver(controller));
        viewModel.activeGroup.observe(host.getViewLifecycleOwner(), this);
    }

    /** The toolbar opened a tool with args: the bar (made on first use) shows its presets, or hides. */
    public static PresetPresenter onToolOpened(ToolbarController controller, PresetPresenter presenter, Bundle args) {
        ToolbarItem item = args == null ? null : (ToolbarItem) args.getParcelable("toolbarItem");
        ToolManager toolManager = controller.getToolManager();
        boolean shows = item != null && toolManager.getTool().getToolMode() != ToolManager.ToolMode.PAN;
        if (presenter == null) {
            if (!shows) {
                return null;
            }
            FrameLayout frame = new FrameLayout(controller.host.requireContext());
            frame.setId(R.id.viewer_preset_host);
            ((ViewGroup) controller.host.requireView()).addView(frame, 2);
            presenter = new PresetPresenter(controller, frame);
        }
        if (presenter.watched.add(toolManager)) {
            PresetPresenter p = presenter;
            toolManager.toolChangedListeners.add((tool, oldTool) -> {
                if (tool.getToolMode() == ToolManager.ToolMode.PAN) {
                    p.bar.hideBar(true);
                }
            });
        }
        if (shows) {
            presenter.viewModel.show(item, controller.host.getResources());
            presenter.showBar();
        } else {
            presenter.bar.hideBar(true);
        }
        return presenter;
    }

    /** Slides the bar in (PresetAnimationListener kind 0 shows it as the animation starts). */
    public void showBar() {
        View layout = bar.barLayout;
        layout.animate().cancel();
        layout.animate().translationY(0f).setDuration(100L).setListener(new PresetAnimationListener(bar, 0));
    }

    /** The action button at index was tapped: its preset is selected, or edited when it was already. */
    public void onPresetClicked(int index) {
        PresetGroup group = viewModel.getActiveGroup();
        if (group != null && index < group.entries.size() && group.getEntry(index).selected) {
            openStyleEditor(this, group.getEntry(index).styles, host.getChildFragmentManager(), group.getKey(), index);
        } else {
            viewModel.select(index);
        }
    }

    /** The buttons show the active group's presets, the selected one checked; it is the toolbar's style source. */
    @Override
    public void onChanged(AnnotStyleGroup group) {
        controller.annotStyleSource.setValue(group);
        bar.showOverlay(false);
        for (int i = 0; i < bar.buttons.size(); i++) {
            PresetActionButton button = (PresetActionButton) bar.buttons.get(i);
            boolean has = group != null && i < group.entries.size() && !group.getEntry(i).styles.isEmpty();
            button.setEnabled(has);
            button.setStyle(has ? group.getEntry(i).styles.get(0) : null);
            button.setChecked(has && group.getEntry(i).selected);
        }
    }

    /**
     * Opens the style editor of the preset at index of the group under key (its first style). Its listener (ColorResource's
     * edit role) puts a thickness change in the preset at once, and the line tool's snapping in the tool manager.
     */
    public static void openStyleEditor(PresetPresenter presenter, ArrayList styles, FragmentManager fragmentManager, String key, int index) {
        Bundle bundle = new Bundle();
        bundle.putString("annotStyle", ((c_2) styles.get(0)).c0());
        bundle.putInt("index", index);
        PresetStyleDialog dialog = new PresetStyleDialog();
        dialog.G0(bundle);
        dialog.viewModel = presenter.viewModel;
        dialog.key = key;
        ToolManager toolManager = presenter.toolManagerProvider.getToolManager();
        annotedit.AnnotEditHost edit = new annotedit.AnnotEditHost();
        edit.viewerProvider = toolManager.view;
        edit.styleHandler = (styleIndex, annots) -> dialog.save(dialog.getCurrentStyle());
        dialog.listener = new app.ui.color.ColorResource(edit, dialog, index);
        if (toolManager.getTool().getToolMode() == ToolManager.ToolMode.LINE_CREATE) {
            dialog.snapping = toolManager.snappingEnabledForMeasurementTools;
        }
        dialog.Q0(fragmentManager, "v7.c");
    }
}
