package annotstyles;

import android.util.Pair;

import java.util.ArrayList;

import toolbaritems.ToolbarItem;

/** The presets of one toolbar button (item): its entries, one of them selected. */
public class AnnotStyleGroup {
    public final ToolbarItem item;
    public final ArrayList<AnnotStyleEntry> entries = new ArrayList<>();

    public AnnotStyleGroup(ToolbarItem item) {
        this.item = item;
    }

    public AnnotStyleEntry getEntry(int index) {
        return entries.get(index);
    }

    /** The selected entry and its index, or null when none is selected. */
    public Pair<AnnotStyleEntry, Integer> getSelectedEntry() {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).selected) {
                return new Pair<>(entries.get(i), i);
            }
        }
        return null;
    }
}
