package app.util2;

import android.view.Window;

/** A toolbar standing in for the action bar: its menu's clicks go to the window's callback (MenuItemClickListener kind 0). */
public class ToolbarMenuHost {
    public final Window.Callback menuCallback;

    public ToolbarMenuHost(Window.Callback menuCallback) {
        this.menuCallback = menuCallback;
    }
}
