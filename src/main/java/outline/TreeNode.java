package outline;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of an outline tree: its content, its children and whether it is shown expanded.
 */
public final class TreeNode {

    public final Object content;
    public TreeNode parent;
    public final ArrayList<TreeNode> children = new ArrayList<>();
    public boolean expanded;

    public TreeNode(Object content) {
        this.content = content;
    }

    public void addChild(TreeNode child) {
        child.parent = this;
        children.add(child);
    }

    public void setChildren(List<TreeNode> nodes) {
        children.clear();
        for (TreeNode node : nodes) {
            addChild(node);
        }
    }

    public void expand() {
        expanded = true;
    }
}
