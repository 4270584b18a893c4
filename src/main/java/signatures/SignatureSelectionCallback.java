package signatures;

/** The saved-signature list's selection mode: the dialog whose list it acts on. */
public class SignatureSelectionCallback {
    public final SavedSignaturesDialog dialog;

    public SignatureSelectionCallback(SavedSignaturesDialog dialog) {
        this.dialog = dialog;
    }
}
