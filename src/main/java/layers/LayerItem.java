package layers;

import com.soldebex.pdf.ocg.Group;

import java.util.ArrayList;

/**
 * A row of a document's optional-content (layer) tree: the group, its name, whether it is shown
 * (null for a label row), whether it is locked, its depth and parent, and its child rows.
 */
public final class LayerItem {
    public final Group group;
    public final String name;
    public final Boolean checked;
    public final boolean locked;
    public final int depth;
    public final LayerItem parent;
    public final ArrayList children = new ArrayList();

    public LayerItem(Group group, String name, Boolean checked, boolean locked, int depth, LayerItem parent) {
        this.group = group;
        this.name = name;
        this.checked = checked;
        this.locked = locked;
        this.depth = depth;
        this.parent = parent;
    }
}
