package app.toolbarswitcher;

import android.view.Gravity;

/**
 * How the viewer's toolbar switcher starts: whether the selected toolbar is published again (reset),
 * where the toolbar's buttons sit and whether the toolbar opened last is remembered.
 */
public final class ToolbarSavedState {
    public boolean reset = true;
    public int toolbarGravity = Gravity.END;
    public boolean keepLastToolbar = true;
}
