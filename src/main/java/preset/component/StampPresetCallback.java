package preset.component;

import com.soldebex.pdf.tools.RubberStampCreate;
import com.soldebex.pdf.tools.ToolManager;
import com.soldebex.sdf.Obj;

import app.listeners.RubberStampListener;
import preset.model.PresetGroup;

/**
 * The stamp picked for the preset at index of the group under key: kind 1 a standard stamp, kind 2
 * a custom one. The preset keeps the stamp (its style's F) and the stamp tool places it.
 */
public class StampPresetCallback implements RubberStampListener {
    public final PresetPresenter presenter;
    public final ToolManager toolManager;
    public final String key;
    public final int index;
    public final int kind;

    public StampPresetCallback(PresetPresenter presenter, ToolManager toolManager, String key, int index, int kind) {
        this.presenter = presenter;
        this.toolManager = toolManager;
        this.key = key;
        this.index = index;
        this.kind = kind;
    }

    public void keep(String stamp) {
        PresetGroup group = presenter.viewModel.groups.get(key);
        if (group != null && index < group.entries.size() && !group.getEntry(index).styles.isEmpty()) {
            group.getEntry(index).styles.get(0).F = stamp;
            presenter.viewModel.update(key);
        }
    }

    @Override
    public void onRubberStampSelected(String currentPath) {
        keep(currentPath);
        if (toolManager.getTool() instanceof RubberStampCreate) {
            ((RubberStampCreate) toolManager.getTool()).onRubberStampSelected(currentPath);
        }
    }

    @Override
    public void onRubberStampSelected(String currentPath, Obj annotSigDict) {
        keep(currentPath);
        if (toolManager.getTool() instanceof RubberStampCreate) {
            ((RubberStampCreate) toolManager.getTool()).onRubberStampSelected(currentPath, annotSigDict);
        }
    }
}
