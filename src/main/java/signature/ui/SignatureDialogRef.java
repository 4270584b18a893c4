/*
 * Holds a single final reference to a SignatureDialog, set at construction.
 */
package signature.ui;

public final class SignatureDialogRef {

    public final SignatureDialog signatureDialog;

    public SignatureDialogRef(SignatureDialog signatureDialog) {
        this.signatureDialog = signatureDialog;
    }
}
