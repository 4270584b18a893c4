package app.toolbar;

import app.bookmark.ToolListenerAdapter;
import app.bookmark.ViewerFragment;

/** The viewer's listener on its annotation toolbar (ToolbarController.listeners). */
public class ToolbarListener extends ToolListenerAdapter {
    public ToolbarListener(ViewerFragment host) {
        super(host);
    }
}
