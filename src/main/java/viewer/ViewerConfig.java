package viewer;

import java.io.Serializable;

/** How DocumentActivity shows a document: where it caches, and which parts of the viewer it offers. */
public class ViewerConfig implements Serializable {
    public String cachePath;
    public boolean lockedMode;
    public boolean allowEdit = true;
    public boolean showToolbar = true;
    public boolean showMenu = true;
    public boolean showThumbnails = true;
    public boolean showBookmarks = true;
    public boolean showOutline = true;
    public boolean showSearch = true;
    public boolean showAnnotations = true;
    public boolean showSpeedDial = true;
    public boolean showHistory = true;
    /** Toolbars offered instead of the viewer's own ones (toolbarconfig.ToolbarConfig), each prepared by ToolbarManager when prepareToolbars is set. */
    public java.util.ArrayList customToolbars;
    public boolean prepareToolbars;
}
