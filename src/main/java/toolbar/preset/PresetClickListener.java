/*
 * Handles clicks from PresetBar's preset button in mode 0, and from its close control in any other
 * mode. In mode 0 it walks each PresetButtonClickHandler in presetBar.extras and reads the
 * selected entry and index of that presenter's active group. It then opens the dialog that matches
 * the group's button type: rubber stamp, signature, count measurement or style dialog, or else the
 * generic style editor. In other modes it walks presetBar.slots, switches each handler's tool
 * manager to the pan tool, and runs the tracker step when g2_2.J0 returns false.
 */
package toolbar.preset;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.soldebex.pdf.model.c_2;
import com.soldebex.pdf.tools.RubberStampCreate;
import com.soldebex.pdf.tools.Tool;
import com.soldebex.pdf.tools.ToolManager;
import com.soldebex.pdf.utils.f_2;
import com.soldebex.pdf.utils.g2_2;
import com.soldebex.pdf.widget.toolbar.builder.ToolbarButtonType;

import java.util.ArrayList;
import java.util.HashMap;

import preset.component.PresetBarCloseHandler;
import preset.component.PresetButtonClickHandler;
import preset.component.PresetPresenter;
import preset.component.PresetViewModel;
import preset.component.StampPresetCallback;
import preset.dialog.CountMeasurementPresetDialog;
import preset.dialog.PresetStyleDialog;
import preset.model.PresetEntry;
import preset.model.PresetGroup;

import signature.SignaturePresetCallback;

import viewer.ToolManagerProvider;

public final class PresetClickListener implements View.OnClickListener {
    public final int mode;
    public final PresetBar presetBar;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        PresetBar presetBar = this.presetBar;
        switch (mode) {
            case 0:
                // Every handler is visited. A handler that fails a check is skipped by continue or
                // by falling through, so it does not stop the remaining handlers.
                for (PresetButtonClickHandler handler : (ArrayList<PresetButtonClickHandler>) presetBar.extras) {
                    PresetPresenter presenter = handler.presenter;
                    PresetGroup group = presenter.viewModel.getActiveGroup();
                    Pair pair;
                    // getSelected yields a Pair of the selected PresetEntry and its Integer index,
                    // and the handler is skipped when there is no active group or no selection.
                    if (group != null) {
                        pair = group.getSelected();
                    } else {
                        pair = null;
                    }
                    if (pair != null) {
                        PresetEntry entry = (PresetEntry) pair.first;
                        int index = (Integer) pair.second;
                        ToolManagerProvider provider = presenter.toolManagerProvider;
                        ToolManager toolManager = provider.getToolManager();
                        // No dialog opens for this handler unless it has a tool manager, a
                        // selected entry, a fragment manager and at least one style.
                        if (toolManager != null && entry != null) {
                            FragmentManager fragmentManager = handler.fragmentManager;
                            if (fragmentManager != null) {
                                ArrayList styles = entry.styles;
                                if (styles != null && !styles.isEmpty()) {
                                    // The group key is passed on to every dialog and callback
                                    // opened below.
                                    String key = group.getKey();
                                    // The type checks run in the order stamp, signature, count
                                    // measurement, and each ends in continue. Only a type that
                                    // matches none of them reaches openStyleEditor.
                                    if (group.getButtonType() == ToolbarButtonType.STAMP.getValue()) {
                                        ToolManager stampToolManager = provider.getToolManager();
                                        if (stampToolManager != null) {
                                            Tool tool = provider.getTool();
                                            // Nothing opens unless the current tool is a
                                            // RubberStampCreate. The two callbacks share
                                            // presenter, tool manager, key and index, and differ
                                            // only in their last argument, 1 or 2.
                                            if (tool instanceof RubberStampCreate) {
                                                ((RubberStampCreate) tool).showRubberStampDialogFragment(
                                                        new StampPresetCallback(presenter, stampToolManager, key, index, 1),
                                                        new StampPresetCallback(presenter, stampToolManager, key, index, 2));
                                            }
                                        }
                                        continue;
                                    }
                                    if (group.getButtonType() == ToolbarButtonType.SIGNATURE.getValue()) {
                                        Context context = presenter.host.getContext();
                                        // The callback takes the handler itself, not the
                                        // presenter, and the dialog uses the context of the
                                        // presenter's host.
                                        SignaturePresetCallback callback = new SignaturePresetCallback(handler, toolManager, key, index);
                                        presenter.signatureDialogHelper.show(context, callback);
                                        continue;
                                    }
                                    if (group.getButtonType() == ToolbarButtonType.COUNT_MEASUREMENT.getValue()) {
                                        // The active group is read again from the view model. If
                                        // its selected entry's first style already holds a
                                        // non-empty F list under the conditions below, the count
                                        // measurement dialog edits those items; otherwise a plain
                                        // style dialog opens.
                                        PresetViewModel viewModel = presenter.viewModel;
                                        PresetGroup activeGroup = viewModel.getActiveGroup();
                                        Pair activePair;
                                        if (activeGroup != null) {
                                            activePair = activeGroup.getSelected();
                                        } else {
                                            activePair = null;
                                        }
                                        ArrayList activeStyles;
                                        if (activePair != null) {
                                            activeStyles = ((PresetEntry) activePair.first).styles;
                                        } else {
                                            activeStyles = null;
                                        }
                                        // the active style is a count measurement style that already has items
                                        boolean hasCountItems;
                                        c_2 firstStyle;
                                        if (activeStyles != null && !activeStyles.isEmpty()
                                                && (firstStyle = (c_2) activeStyles.get(0)).z == 1034 && firstStyle.r()
                                                && !firstStyle.F.isEmpty()) {
                                            hasCountItems = true;
                                        } else {
                                            hasCountItems = false;
                                        }
                                        if (!hasCountItems) {
                                            ToolManager styleToolManager = provider.getToolManager();
                                            // styles was already found non-empty above, so here
                                            // only a missing tool manager causes the skip.
                                            if (styleToolManager == null || styles.isEmpty()) {
                                                continue;
                                            }
                                            Bundle bundle = new Bundle();
                                            // The style dialog receives the first style as the
                                            // string c0() returns, under "annotStyle", together
                                            // with the tool manager's style properties, the view
                                            // model and the group key.
                                            bundle.putString("annotStyle", ((c_2) styles.get(0)).c0());
                                            PresetStyleDialog styleDialog = new PresetStyleDialog();
                                            styleDialog.G0(bundle);
                                            styleDialog.annotStyleProperties = styleToolManager.getAnnotStyleProperties();
                                            styleDialog.viewModel = viewModel;
                                            styleDialog.key = key;
                                            styleDialog.Q0(fragmentManager, "v7.c");
                                            continue;
                                        }
                                        // The count dialog takes the first style object itself and
                                        // its F list as countItems, and P0 receives the tool
                                        // manager's theme.
                                        CountMeasurementPresetDialog countDialog = new CountMeasurementPresetDialog();
                                        countDialog.key = key;
                                        countDialog.annotStyle = (c_2) styles.get(0);
                                        countDialog.countItems = countDialog.annotStyle.F;
                                        countDialog.toolManagerProvider = provider;
                                        countDialog.viewModel = viewModel;
                                        countDialog.P0(1, toolManager.getTheme());
                                        countDialog.Q0(fragmentManager, "v7.l");
                                        continue;
                                    }
                                    // All other button types go to the shared style editor with
                                    // every style of the entry, not just the first one.
                                    PresetPresenter.openStyleEditor(presenter, styles, fragmentManager, key, index);
                                }
                            }
                        }
                    }
                }
                return;
            default:
                for (OnPresetBarCloseListener listener : (ArrayList<OnPresetBarCloseListener>) presetBar.slots) {
                    // Every slot must be a PresetBarCloseHandler; any other
                    // OnPresetBarCloseListener makes this cast throw ClassCastException.
                    PresetBarCloseHandler closeHandler = (PresetBarCloseHandler) listener;
                    ToolManager toolManager = closeHandler.toolManagerProvider.getToolManager();
                    if (toolManager != null) {
                        // The tool resets to PAN whenever a tool manager exists, whatever tool was
                        // active before.
                        toolManager.setTool((Tool) toolManager.createTool(ToolManager.ToolMode.PAN, null));
                    }
                    if (!g2_2.J0(closeHandler.context)) {
                        f_2 tracker = f_2.b();
                        new HashMap<>().put("toggle_close", "preset_close");
                        // null check only
                        tracker.getClass();
                    }
                }
                return;
        }
    }

    /**
     * PresetBar builds mode 0 for the preset button and mode 1 for the close container.
     */
    public PresetClickListener(PresetBar presetBar, int mode) {
        this.mode = mode;
        this.presetBar = presetBar;
    }
}
