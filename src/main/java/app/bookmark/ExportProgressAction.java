/*
 * Runs when the export is subscribed to, which is why it takes the Disposable, and shows a
 * blocking wait dialog that the success and error handlers dismiss.
 */
package app.bookmark;

import android.app.ProgressDialog;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/** When the export starts, its progress dialog shows. */
public final class ExportProgressAction implements Consumer<Disposable> {
    public final DocumentFragment fragment;
    public final ProgressDialog progressDialog;

    public ExportProgressAction(DocumentFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void accept(Disposable disposable) {
        progressDialog.setMessage(fragment.getString(com.soldebex.pdf.tools.R.string.tools_misc_please_wait));
        // The dialog is not cancelable, so the user cannot leave it while the copy is written.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
