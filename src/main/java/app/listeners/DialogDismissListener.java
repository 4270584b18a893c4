package app.listeners;

/**
 * Callbacks for dialog dismissal
 */
public interface DialogDismissListener {
    /**
     * Called when dialog is dismissed
     */
    void onDialogDismiss();
}
