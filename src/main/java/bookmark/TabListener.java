package bookmark;

/**
 * Told when the toolbar editor is closed.
 */
public interface TabListener {

    void onDismiss();
}
