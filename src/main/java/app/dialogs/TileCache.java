package app.dialogs;

/**
 * The viewer's view mode picker: viewModeListener (the viewer) hears the mode chosen.
 */
public final class TileCache {
    public final Object viewModeListener;

    public TileCache(Object viewModeListener) {
        this.viewModeListener = viewModeListener;
    }
}
