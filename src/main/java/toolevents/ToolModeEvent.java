package toolevents;

import com.soldebex.pdf.tools.Tool;

/** A tool finished its work (the tool manager moved on from tool). */
public final class ToolModeEvent {
    public final Tool tool;

    public ToolModeEvent(Tool tool) {
        this.tool = tool;
    }
}
