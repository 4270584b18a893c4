package preset.model;

import android.util.Pair;

import annotstyles.AnnotStyleGroup;
import toolbaritems.ToolbarItem;

/** The presets of one toolbar button, kept under its key; one of them is selected. */
public class PresetGroup extends AnnotStyleGroup {

    public PresetGroup(ToolbarItem item) {
        super(item);
    }

    /** The selected entry (a PresetEntry) and its index, or null. */
    public Pair getSelected() {
        return getSelectedEntry();
    }

    public String getKey() {
        return item.buttonType.name() + "_" + item.id;
    }

    public int getButtonType() {
        return item.buttonType.getValue();
    }

    /** Selects the entry at index alone. */
    public void select(int index) {
        for (int i = 0; i < entries.size(); i++) {
            entries.get(i).selected = i == index;
        }
    }
}
