package selection;

import android.util.SparseBooleanArray;

/**
 * Which items of a list are checked, and how many.
 */
public final class SelectionHelper {

    private final SparseBooleanArray checked = new SparseBooleanArray();
    public int checkedCount;

    public void setItemChecked(int position, boolean value) {
        if (checked.get(position) != value) {
            checked.put(position, value);
            checkedCount += value ? 1 : -1;
        }
    }

    public boolean isItemChecked(int position) {
        return checked.get(position);
    }

    /** The checked flags by position (a position unchecked again stays with false). */
    public SparseBooleanArray getCheckedItemPositions() {
        return checked;
    }

    public void clearChoices() {
        checked.clear();
        checkedCount = 0;
    }
}
