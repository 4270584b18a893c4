package app.bookmark;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.soldebex.pdf.tools.ToolManager;

/**
 * An edit session of one tool mode: its primary action undoes the last step of the tool manager's
 * history, its secondary action redoes it.
 */
public class ToolModeSessionBase implements ToolModeSession {
    public final FragmentActivity activity;
    public final FragmentManager fragmentManager;
    public final ToolManager toolManager;
    public final ToolManager.ToolMode toolMode;
    public final Object anchor;
    public final int titleRes;
    public final boolean showUndoRedo;
    public final Bundle args;

    public ToolModeSessionBase(FragmentActivity activity, FragmentManager fragmentManager, ToolManager toolManager,
            ToolManager.ToolMode toolMode, Object anchor, int titleRes, boolean showUndoRedo, Bundle args) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.toolManager = toolManager;
        this.toolMode = toolMode;
        this.anchor = anchor;
        this.titleRes = titleRes;
        this.showUndoRedo = showUndoRedo;
        this.args = args;
    }

    /** The tool manager switched to newToolMode: its tool is one of that mode. */
    public void onToolModeChanged(ToolManager.ToolMode newToolMode) {
        if (toolManager.getTool().getToolMode() != newToolMode) {
            toolManager.setTool(toolManager.createTool(newToolMode, toolManager.getTool()));
        }
    }

    @Override
    public void onPrimaryAction() {
        toolManager.getUndoRedoManger().undo();
    }

    @Override
    public void onSecondaryAction() {
        toolManager.getUndoRedoManger().redo();
    }
}
