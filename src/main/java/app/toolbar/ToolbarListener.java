package app.toolbar;

import android.os.Bundle;
import android.view.MenuItem;

import app.bookmark.ToolListenerAdapter;
import app.bookmark.ViewerFragment;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.tools.ToolManager;
import com.soldebex.pdf.widget.toolbar.builder.ToolbarButtonType;
import toolbaritems.ToolbarItem;

/**
 * The viewer's listener on its annotation toolbar (ToolbarController.listeners): an undo or redo button
 * (the annotation toolbar's 8013 and 8014, or one the quick-menu editor added) steps the tool manager's
 * history; a stamp or signature button opens what the viewer's own Stamp or Signature item opens; a tool
 * button starts its tool, or the PAN tool when it was checked already.
 */
public class ToolbarListener extends ToolListenerAdapter {
    public ToolbarController controller;

    public ToolbarListener(ViewerFragment host) {
        super(host);
    }

    @Override
    public void onItemClick(ToolbarItem item, MenuItem menuItem) {
        ToolManager toolManager = controller.getToolManager();
        if (toolManager == null || item == null || !menuItem.isEnabled()) {
            return;
        }
        if (item.buttonType == ToolbarButtonType.UNDO) {
            toolManager.getUndoRedoManger().undo();
        } else if (item.buttonType == ToolbarButtonType.REDO) {
            toolManager.getUndoRedoManger().redo();
        } else if (item.buttonType == ToolbarButtonType.STAMP || item.buttonType == ToolbarButtonType.SIGNATURE) {
            ((androidx.appcompat.widget.Toolbar) host.requireView().findViewById(R.id.viewer_toolbar)).getMenu()
                    .performIdentifierAction(item.buttonType == ToolbarButtonType.STAMP ? R.id.viewer_stamp : R.id.viewer_signature, 0);
        } else {
            Bundle args = new Bundle();
            args.putParcelable("toolbarItem", item);
            controller.openToolMode(menuItem.isChecked() ? ToolManager.ToolMode.PAN : ToolbarController.toolModeOf(item.buttonType), args);
        }
    }
}
