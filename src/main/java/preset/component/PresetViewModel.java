package preset.component;

import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.soldebex.pdf.model.c_2;
import com.soldebex.pdf.tools.R;

import java.util.HashMap;

import annotstyles.AnnotStyleGroup;
import preset.model.PresetEntry;
import preset.model.PresetGroup;
import toolbaritems.ToolbarItem;

/**
 * The presets of each toolbar button (by key) and the group the bar shows now (activeGroup: set
 * again whenever its selection or a style changes).
 */
public class PresetViewModel extends ViewModel {
    public final MutableLiveData<AnnotStyleGroup> activeGroup = new MutableLiveData<>();
    public final HashMap<String, PresetGroup> groups = new HashMap<>();

    public PresetGroup getActiveGroup() {
        return (PresetGroup) activeGroup.getValue();
    }

    /** Shows item's presets (made on first use from the default presets, the first selected). */
    public void show(ToolbarItem item, Resources resources) {
        PresetGroup group = new PresetGroup(item);
        PresetGroup kept = groups.get(group.getKey());
        if (kept == null) {
            int[] colors = resources.getIntArray(R.array.preset_colors);
            int[] thickness = resources.getIntArray(R.array.preset_thickness);
            int[] opacity = resources.getIntArray(R.array.preset_opacity);
            for (int i = 0; i < colors.length; i++) {
                c_2 style = new c_2();
                style.f = colors[i];
                style.a = thickness[i];
                style.h = opacity[i] / 100f;
                PresetEntry entry = new PresetEntry();
                entry.styles.add(style);
                group.entries.add(entry);
            }
            group.select(0);
            groups.put(group.getKey(), group);
            kept = group;
        }
        activeGroup.setValue(kept);
    }

    public void select(int index) {
        PresetGroup group = getActiveGroup();
        if (group != null && index < group.entries.size()) {
            group.select(index);
            activeGroup.setValue(group);
        }
    }

    /** The presets under key changed: shown again when they are the active ones. */
    public void update(String key) {
        if (groups.get(key) == activeGroup.getValue()) {
            activeGroup.setValue(activeGroup.getValue());
        }
    }
}
