/*
 * Finishes a successful export. It receives the saved copy, closes the wait dialog, records the
 * copy on the fragment and shows a long toast that names the copy.
 */
package app.bookmark;

import android.app.ProgressDialog;

import androidx.appcompat.widget.o4;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;

/** The copy is saved: the progress dialog goes and the user is told where the copy is. */
public final class ExportSuccessHandler implements Consumer<File> {
    public final DocumentFragment fragment;
    public final ProgressDialog progressDialog;
    public final o4 info;
    public final FragmentActivity activity;

    public ExportSuccessHandler(DocumentFragment fragment, ProgressDialog progressDialog, o4 info, FragmentActivity activity) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
        this.info = info;
        this.activity = activity;
    }

    @Override
    public void accept(File copy) {
        progressDialog.dismiss();
        // The fragment keeps the copy as its latest exported file.
        fragment.exportedFile = copy;
        // Only the file's name goes into the message, not its path. d0_2.a builds the message from
        // the toast length, the activity and the text, and c() is then called on the result.
        com.soldebex.pdf.utils.d0_2.a(android.widget.Toast.LENGTH_LONG, activity, activity.getString(com.ppt.viewer.pptx.reader.slides.presentation.free.R.string.viewer_export_done, copy.getName())).c();
    }
}
