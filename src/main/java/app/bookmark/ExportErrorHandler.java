/*
 * Ends a failed export as the error consumer of an RxJava subscription: it closes the wait dialog
 * shown when the export began, hands the error on and shows the export-failed message over the
 * activity.
 */
package app.bookmark;

import android.app.ProgressDialog;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.functions.Consumer;

/** The copy could not be saved: the progress dialog goes and the user is told. */
public final class ExportErrorHandler implements Consumer<Throwable> {
    public final DocumentFragment fragment;
    public final ProgressDialog progressDialog;
    public final FragmentActivity activity;

    public ExportErrorHandler(DocumentFragment fragment, ProgressDialog progressDialog, FragmentActivity activity) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
        this.activity = activity;
    }

    @Override
    public void accept(Throwable error) {
        // The dialog is closed first because ExportProgressAction made it non-cancelable, so the
        // user could not dismiss it.
        progressDialog.dismiss();
        // A Throwable that is not an Exception, such as an Error, is wrapped, so f_2.f always
        // receives an Exception.
        com.soldebex.pdf.utils.f_2.f(error instanceof Exception ? (Exception) error : new Exception(error));
        com.soldebex.pdf.utils.g2_2.R0(activity, activity.getString(com.ppt.viewer.pptx.reader.slides.presentation.free.R.string.viewer_export_failed), null);
    }
}
