package com.soldebex.pdf.tools;

/** The smart pen tool (SMART_PEN_INK): freehand ink that keeps the freehand tool's next-mode rule. */
public class SmartPenInk extends FreehandCreate {
    public SmartPenInk(ToolManager manager, ToolManager.ToolMode mode) {
        super(manager, mode);
    }
}
