package outline;

import com.soldebex.pdf.Bookmark;
import com.soldebex.pdf.PDFViewCtrl;

import java.util.ArrayList;

/**
 * Builds the outline tree under a bookmark.
 */
public final class BookmarkTree {

    /**
     * One node a child of parent. An open child is built out and expanded (unless flat); a closed
     * child with children, or any in flat mode, gets one placeholder child instead.
     */
    public static ArrayList<TreeNode> buildChildren(PDFViewCtrl pdfViewCtrl, Bookmark parent, boolean flat) {
        ArrayList<TreeNode> nodes = new ArrayList<>();
        for (Bookmark child = parent.b(); child.f(); child = child.c()) {
            TreeNode node = new TreeNode(new BookmarkContent(pdfViewCtrl.getDoc(), child));
            if (child.e()) {
                if (Bookmark.IsOpen(child.a) && !flat) {
                    node.setChildren(buildChildren(pdfViewCtrl, child, flat));
                    node.expand();
                } else {
                    node.addChild(new TreeNode(new BookmarkContent(null, null)));
                }
            }
            nodes.add(node);
        }
        return nodes;
    }
}
