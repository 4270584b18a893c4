package preset.component;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.soldebex.pdf.tools.Signature;

import signature.SignaturePresetCallback;
import signature.ui.SignatureDialog;

/** Opens the signature dialog for a signature preset; the signature made goes to the callback. */
public class SignatureDialogHelper {
    public void show(Context context, SignaturePresetCallback callback) {
        SignatureDialog dialog = SignatureDialog.newInstance(callback.toolManager, callback);
        if (callback.toolManager.getTool() instanceof Signature) {
            ((Signature) callback.toolManager.getTool()).dialog = dialog;
        }
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "signature_dialog");
    }
}
