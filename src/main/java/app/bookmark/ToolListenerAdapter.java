package app.bookmark;

import android.view.MenuItem;

import toolbaritems.ToolbarItem;

/** Told about clicks on the annotation toolbar of host's viewer; does nothing unless overridden. */
public class ToolListenerAdapter {
    public final ViewerFragment host;

    public ToolListenerAdapter(ViewerFragment host) {
        this.host = host;
    }

    public void beforeItemClick(ToolbarItem item) {
    }

    public void onItemClick(ToolbarItem item, MenuItem menuItem) {
    }
}
