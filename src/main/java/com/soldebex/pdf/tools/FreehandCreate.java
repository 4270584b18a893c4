package com.soldebex.pdf.tools;

/** The freehand ink tool (INK_CREATE). With forceSameNextToolMode set, the tool stays after a stroke is saved. */
public class FreehandCreate extends Tool {
    public boolean forceSameNextToolMode;

    public FreehandCreate(ToolManager manager, ToolManager.ToolMode mode) {
        super(manager, mode);
    }

    public void setForceSameNextToolMode(boolean force) {
        forceSameNextToolMode = force;
    }
}
