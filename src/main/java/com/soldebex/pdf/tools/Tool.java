package com.soldebex.pdf.tools;

import android.content.Context;
import android.content.SharedPreferences;

/** A tool of the tool manager. PAN, the default, leaves every gesture to the view (scroll, fling, zoom). */
public class Tool {
    public final ToolManager manager;
    public final ToolManager.ToolMode mode;

    public Tool(ToolManager manager, ToolManager.ToolMode mode) {
        this.manager = manager;
        this.mode = mode;
    }

    public ToolManager.ToolMode getToolMode() {
        return mode;
    }

    /** The preferences the tools keep their settings in. */
    public static SharedPreferences getToolPreferences(Context context) {
        return context.getSharedPreferences("com_soldebex_pdf_tools_preferences", Context.MODE_PRIVATE);
    }
}
