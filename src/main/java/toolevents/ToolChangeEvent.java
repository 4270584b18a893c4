package toolevents;

import com.soldebex.pdf.tools.Tool;

/** The tool manager changed its tool from previousTool to tool. */
public final class ToolChangeEvent {
    public final Tool tool;
    public final Tool previousTool;

    public ToolChangeEvent(Tool tool, Tool previousTool) {
        this.tool = tool;
        this.previousTool = previousTool;
    }
}
