package viewer;

import com.soldebex.pdf.tools.Tool;
import com.soldebex.pdf.tools.ToolManager;

import app.toolbar.ToolbarController;

/** The tool manager of the document tab the annotation toolbar works on now, and its tool. */
public class ToolManagerProvider {
    public final ToolbarController controller;

    public ToolManagerProvider(ToolbarController controller) {
        this.controller = controller;
    }

    public ToolManager getToolManager() {
        return controller.getToolManager();
    }

    public Tool getTool() {
        ToolManager toolManager = getToolManager();
        return toolManager == null ? null : toolManager.getTool();
    }
}
