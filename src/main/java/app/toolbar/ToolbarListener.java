package app.toolbar;

import android.os.Bundle;
import android.view.MenuItem;

import app.bookmark.ToolListenerAdapter;
import app.bookmark.ViewerFragment;
import com.soldebex.pdf.tools.ToolManager;
import toolbaritems.ToolbarItem;

/**
 * The viewer's listener on its annotation toolbar (ToolbarController.listeners): undo (8013) and
 * redo (8014) step the tool manager's history; a tool button starts its tool, or the PAN tool when
 * it was checked already.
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
        if (menuItem.getItemId() == 8013) {
            toolManager.getUndoRedoManger().undo();
        } else if (menuItem.getItemId() == 8014) {
            toolManager.getUndoRedoManger().redo();
        } else {
            Bundle args = new Bundle();
            args.putParcelable("toolbarItem", item);
            controller.openToolMode(menuItem.isChecked() ? ToolManager.ToolMode.PAN : ToolbarController.toolModeOf(item.buttonType), args);
        }
    }
}
