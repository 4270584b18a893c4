package outline;

import com.soldebex.pdf.PDFViewCtrl;

import java.util.ArrayList;

import userbookmarks.UserBookmarkItem;

/**
 * Builds the outline nodes of user bookmarks.
 */
public final class UserBookmarkTree {

    /**
     * The nodes of item's children, each with its own children, expanded.
     */
    public static ArrayList<TreeNode> buildChildren(PDFViewCtrl pdfViewCtrl, UserBookmarkItem item) {
        ArrayList<TreeNode> nodes = new ArrayList<>();
        for (UserBookmarkItem child : item.children) {
            TreeNode node = new TreeNode(new UserBookmarkContent(child));
            if (child.children != null && !child.children.isEmpty()) {
                node.setChildren(buildChildren(pdfViewCtrl, child));
                node.expand();
            }
            nodes.add(node);
        }
        return nodes;
    }
}
