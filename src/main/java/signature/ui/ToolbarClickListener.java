/*
 * Dispatches clicks from the signature dialog's buttons by an action code fixed at construction.
 * Code 0 clears the drawing pad, and code 1 saves the checkbox setting and hands image signatures
 * to the listener. Codes 2, 3 and any other value treat the view as style slot 0, 1 or 2. For a
 * style slot, a tap on the already selected button opens the style editor unless styles are
 * locked; any other tap selects that button.
 */
package signature.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageButton;

import app.listeners.AnnotationToolListener;
import drawing.AnnotDrawer;
import drawing.SignatureView;

public final class ToolbarClickListener implements View.OnClickListener {

    public final int action;
    public final SignatureDialog signatureDialog;

    public ToolbarClickListener(SignatureDialog signatureDialog, int action) {
        this.signatureDialog = signatureDialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0: {
                SignatureView signatureView = signatureDialog.signatureView;
                AnnotDrawer annotDrawer = signatureView.annotDrawer;
                // Releasing the renderer and nulling annotDrawer drops the recorded paths with it,
                // so the menu listener's drawn branch finds no drawer to save.
                if (annotDrawer != null) {
                    annotDrawer.renderer.release();
                    signatureView.annotDrawer = null;
                }
                Bitmap bitmap = signatureView.bitmap;
                // The bitmap is recycled and the field is nulled, so the recycled bitmap is not
                // drawn or recycled again.
                if (bitmap != null) {
                    bitmap.recycle();
                    signatureView.bitmap = null;
                }
                signatureView.reset();
                signatureView.invalidate();
                // Clearing the hint text and the drawn flag returns the dialog to its empty state.
                signatureDialog.signatureHint.setText("");
                signatureDialog.setSignatureDrawn(false);
                return;
            }
            case 1: {
                SignatureDialog.saveSignatureSettings(view.getContext(),
                        signatureDialog.saveCheckBox.isChecked());
                AnnotationToolListener listener = signatureDialog.annotToolListener;
                if (listener != null) {
                    listener.onSignatureFromImage(null, -1, null);
                }
                return;
            }
            case 2: {
                View selectedButton = signatureDialog.selectedStyleButton;
                // On the select path the view is cast to ImageButton, so these codes expect an
                // ImageButton as the click source.
                if (selectedButton != null && selectedButton.getId() == view.getId()
                        && !signatureDialog.isStyleLocked()) {
                    SignatureDialog.handleStyleClick(signatureDialog, view, 0);
                } else {
                    signatureDialog.applyStyle((ImageButton) view);
                }
                return;
            }
            case 3: {
                View selectedButton = signatureDialog.selectedStyleButton;
                if (selectedButton != null && selectedButton.getId() == view.getId()
                        && !signatureDialog.isStyleLocked()) {
                    SignatureDialog.handleStyleClick(signatureDialog, view, 1);
                } else {
                    signatureDialog.applyStyle((ImageButton) view);
                }
                return;
            }
            default: {
                View selectedButton = signatureDialog.selectedStyleButton;
                if (selectedButton != null && selectedButton.getId() == view.getId()
                        && !signatureDialog.isStyleLocked()) {
                    SignatureDialog.handleStyleClick(signatureDialog, view, 2);
                } else {
                    signatureDialog.applyStyle((ImageButton) view);
                }
            }
        }
    }
}
