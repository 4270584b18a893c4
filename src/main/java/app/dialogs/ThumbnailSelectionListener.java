package app.dialogs;

/**
 * Told when a colour mode is chosen in CustomColorModeDialogFragment; target is the view mode
 * picker (a TileCache) that opened the dialog.
 */
public final class ThumbnailSelectionListener {
    public final Object target;

    public ThumbnailSelectionListener(Object target) {
        this.target = target;
    }
}
