/*
 * Runs one of several actions when a dialog button is clicked, chosen by the action code fixed at
 * construction, with target and payload holding the objects that action needs. Code 0 shares text
 * through a chooser, 1 either walks the viewer listeners or exports the document on a background
 * thread, 2 passes a string to g2_2.w, 3 deletes the current PDF page, 4 opens the thumbnails
 * panel, and any other code deletes selected signature files. The two constructors differ only in
 * argument order and in payload type.
 */
package app.signature.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.o4;
import androidx.fragment.app.q_2;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.ads.i6_2;
import com.soldebex.common.PDFNetIterator;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.utils.g2_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import adapters.SignatureAdapter;
import app.bookmark.DocumentFragment;
import app.bookmark.ExportErrorHandler;
import app.bookmark.ExportProgressAction;
import app.bookmark.ExportSuccessHandler;
import app.bookmark.ExportTask;
import app.bookmark.ViewerFragment;
import app.bookmark.ViewerHost;
import app.bookmark.ViewerListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import signatures.SignatureSelectionCallback;

public final class ActionDialogListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 to 4 falls through to the
     * signature-deletion branch.
     */
    public final int action;
    /**
     * The types of target and payload depend on the action: for 3 target is a DocumentFragment,
     * for 4 target is a PDFViewCtrl and payload a ViewerFragment, and for the default target is a
     * List of Integer positions and payload a SignatureSelectionCallback.
     */
    public final Object target;
    public final Object payload;

    /**
     * Payload is always a String with this constructor, matching the String casts used by codes 0
     * and 2.
     */
    public ActionDialogListener(final int n, final String s, final Object o) {
        this.action = n;
        this.target = o;
        this.payload = s;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.action) {
            case 0: {
                // Builds an ACTION_SEND intent carrying the payload as plain text, wraps it in a
                // chooser titled "Share via" and hands it to ScrollState.launchIntent with the
                // share source's context.
                final ShareSource shareSource = (ShareSource)this.target;
                final String s3 = (String)this.payload;
                shareSource.getClass();
                ScrollState.launchIntent(shareSource.context, Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", s3), "Share via"));
                return;
            }
            case 1: {
                // Target may be null for this code, and L0 is called on it only when present.
                final q_2 dialogFragment = (q_2)this.target;
                if (dialogFragment != null) {
                    dialogFragment.L0();
                }
                final DocumentFragment documentFragment3 = (DocumentFragment)this.payload;
                final FragmentActivity r2 = documentFragment3.getActivity();
                // Without an activity nothing else happens, and the dialog is not dismissed
                // either.
                if (r2 != null) {
                    // Short-circuit order means g2_2.I0 is reached only when g2_2.w0 holds and the
                    // document file is set.
                    final boolean b5 = g2_2.w0() && documentFragment3.documentFile != null && g2_2.I0(r2, documentFragment3.documentFile);
                    if (b5) {
                        final ViewerHost viewer = documentFragment3.viewer;
                        if (viewer != null) {
                            final ArrayList listeners = ((ViewerFragment)viewer).viewerListeners;
                            if (listeners != null) {
                                for (final ViewerListener listener : (ArrayList<ViewerListener>)listeners) {
                                    listener.getClass();
                                }
                            }
                        }
                    }
                    else {
                        // Prefers the content source over the file source; both variants pass the
                        // same title and a null third argument.
                        final o4 o4 = documentFragment3.hasContentSource()
                                ? new o4(documentFragment3, documentFragment3.getContentSource(), null, documentFragment3.getDocumentTitle())
                                : new o4(documentFragment3, documentFragment3.getFileSource(), null, documentFragment3.getDocumentTitle());
                        final FragmentActivity p2 = documentFragment3.getActivity();
                        if (p2 != null) {
                            final ProgressDialog progressDialog = new ProgressDialog(p2);
                            final ExportTask fileInfo = new ExportTask(documentFragment3, o4, 0);
                            // Work runs on the io scheduler, results are delivered on the main thread
                            Single subscribeOn = Single.fromCallable(fileInfo).subscribeOn(Schedulers.io());
                            Scheduler scheduler = AndroidSchedulers.mainThread();
                            final Single observeOn = subscribeOn.observeOn(scheduler);
                            final ExportProgressAction progressAction = new ExportProgressAction(documentFragment3, progressDialog);
                            // The progress action runs when the subscription starts, so the
                            // ProgressDialog is set up before the work begins; the success and
                            // error handlers receive that same dialog and activity.
                            final Single onErrorResumeNext = observeOn.doOnSubscribe(progressAction);
                            final ExportSuccessHandler kSoapApi = new ExportSuccessHandler(documentFragment3, progressDialog, o4, p2);
                            final ExportErrorHandler enableExactVerification = new ExportErrorHandler(documentFragment3, progressDialog, p2);
                            ConsumerSingleObserver observer = new ConsumerSingleObserver(kSoapApi, enableExactVerification);
                            onErrorResumeNext.subscribe(observer);
                            // Keeps the observer in the fragment's disposables so the running
                            // export can be disposed from there.
                            documentFragment3.disposables.add(observer);
                        }
                    }
                    com.soldebex.pdf.utils.f_2.b().getClass();
                    // Reached after either branch, as long as the fragment had an activity.
                    dialogInterface.dismiss();
                }
                return;
            }
            case 2: {
                // Skips the call when the fragment is detached and has no context.
                final Context context = ((DocumentFragment)this.target).getContext();
                if (context != null) {
                    g2_2.w(context, (String)this.payload);
                }
                return;
            }
            case 3: {
                final DocumentFragment documentFragment = (DocumentFragment)this.target;
                final PDFViewCtrl pdfViewCtrl = documentFragment.pdfViewCtrl;
                // Both the view control and the tool manager must exist, otherwise only the dialog
                // is dismissed.
                if (pdfViewCtrl != null && documentFragment.toolManager != null) {
                    final PDFDoc doc = pdfViewCtrl.getDoc();
                    int currentPage = 0;
                    boolean locked = false;
                    boolean removed = false;
                    // Remove the current page while holding the document write lock
                    try {
                        documentFragment.pdfViewCtrl.i0(true);
                        // The flag records that i0 returned, so the finally block calls n0 only
                        // for a lock that was taken.
                        locked = true;
                        currentPage = documentFragment.pdfViewCtrl.getCurrentPage();
                        final PDFNetIterator iterator = doc.G(currentPage);
                        PDFDoc.PageRemove(doc.w, iterator.w);
                        // The page count is reread after removal, and the tool manager gets a
                        // one-element list holding the removed page number.
                        documentFragment.documentPageCount = doc.B();
                        documentFragment.onPageCountChanged();
                        final ArrayList<Integer> pages = new ArrayList<>(1);
                        pages.add(Integer.valueOf(currentPage));
                        documentFragment.toolManager.raisePagesDeleted(pages);
                        removed = true;
                    }
                    catch (Exception ex) {
                        com.soldebex.pdf.utils.f_2.b().getClass();
                        com.soldebex.pdf.utils.f_2.f(ex);
                    }
                    finally {
                        if (locked) {
                            documentFragment.pdfViewCtrl.n0();
                        }
                        // Runs even when removal failed, and currentPage is still 0 if the failure
                        // came before the page number was read.
                        documentFragment.onPageDeleted(currentPage, true);
                        final PDFViewCtrl viewCtrl = documentFragment.pdfViewCtrl;
                        // Refresh the layout under a read lock
                        boolean readLocked = false;
                        try {
                            viewCtrl.j0();
                            readLocked = true;
                            viewCtrl.d2();
                        }
                        catch (Exception ex) {
                            com.soldebex.pdf.utils.f_2.b().getClass();
                            com.soldebex.pdf.utils.f_2.f(ex);
                        }
                        finally {
                            if (readLocked) {
                                viewCtrl.o0();
                            }
                        }
                    }
                    // Only a removal that completed marks the document changed.
                    if (removed) {
                        documentFragment.onDocumentChanged();
                    }
                }
                // Reached whether or not the page work ran.
                dialogInterface.dismiss();
                return;
            }
            case 4: {
                // Dismisses first, then opens the thumbnails panel at the view's current page.
                dialogInterface.dismiss();
                ((ViewerFragment)this.payload).openPanel("thumbnails", true, ((PDFViewCtrl)this.target).getCurrentPage());
                return;
            }
            default: {
                final List list = (List)this.target;
                // Duplicates are dropped and positions sorted ascending, so [4, 1, 4] becomes [1,
                // 4].
                final HashSet set = new HashSet(list);
                list.clear();
                list.addAll(set);
                Collections.sort(list);
                // Delete from the highest position down so earlier positions stay valid
                for (int i = list.size() - 1; i >= 0; --i) {
                    final int intValue = (Integer)list.get(i);
                    final SignatureSelectionCallback callback = (SignatureSelectionCallback)this.payload;
                    final SignatureAdapter adapter = callback.dialog.adapter;
                    // Each position indexes adapter.files; the file that i6_2.d derives from it is
                    // deleted if it exists, and the list entry is removed only when the signature
                    // file itself was deleted.
                    final File file = (File)adapter.files.get(intValue);
                    final File preview = i6_2.d((Context)adapter.contextRef.get(), file);
                    if (preview != null && preview.exists()) {
                        preview.delete();
                    }
                    if (file.delete()) {
                        adapter.files.remove(intValue);
                    }
                    callback.dialog.adapter.notifyItemRemoved(intValue);
                }
                final SignatureSelectionCallback selectionCallback = (SignatureSelectionCallback)this.payload;
                final View midItemSelectionsLayout = selectionCallback.dialog.selectionLayout;
                // A full data-set refresh follows the per-item notifications, then the selection
                // layout is shown and L0 is called on the dialog.
                selectionCallback.dialog.adapter.notifyDataSetChanged();
                midItemSelectionsLayout.setVisibility(View.VISIBLE);
                ((SignatureSelectionCallback)this.payload).dialog.L0();
                return;
            }
        }
    }

    /**
     * Same fields as the other constructor, but with payload first, action second and target
     * third, which allows a payload that is not a String.
     */
    public ActionDialogListener(final Object o, final int n, final Object o1) {
        this.action = n;
        this.payload = o;
        this.target = o1;
    }
}
