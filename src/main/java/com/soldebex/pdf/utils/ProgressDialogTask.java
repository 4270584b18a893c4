/*
 * Builds a spinner ProgressDialog, stores it on the CopyPasteHelper owner in place of any earlier
 * one, and shows it with a copy or paste waiting message.
 */
package com.soldebex.pdf.utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.soldebex.pdf.tools.R;

public final class ProgressDialogTask implements Runnable {
    public final CopyPasteHelper owner;
    public final Context context;

    public ProgressDialogTask(CopyPasteHelper copyPasteManager, Context context) {
        owner = copyPasteManager;
        this.context = context;
    }

    @Override
    public final void run() {
        // Creating and showing a Dialog needs a thread with a Looper, such as the main thread, so
        // this task has to be run there.
        owner.progressDialog = new ProgressDialog(context);
        owner.progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
        // The copy message is chosen when owner.annotsToCopy is non-null, and the paste message
        // otherwise.
        owner.progressDialog.setMessage(context.getString(owner.annotsToCopy != null ? R.string.tools_copy_annot_waiting : R.string.tools_paste_annot_waiting));
        owner.progressDialog.show();
    }
}
