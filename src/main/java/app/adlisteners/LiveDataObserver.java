/*
 * Observer reused across many screens, where kind selects how the new value is cast and which
 * owner it updates. Kind 0 drives the files screen from a FilesState, and kind 1 toggles a tool
 * fragment on whether a selection exists. Kinds 2 and 3 refill a menu adapter once and then stop
 * observing, kinds 4 and 6 handle item lists for two different owners, kind 5 updates a preset
 * bar, and any other value updates toolbar items. No branch checks types before casting, so value
 * and owner must match kind.
 */
package app.adlisteners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.dradano.allfilesreader.activities.FilesActivity;

import app.files.FilesState;
import app.files.LoadingState;
import app.files.SuccessState;
import app.files.ErrorState;
import app.util3.AdsHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class LiveDataObserver implements Observer {
    // Selects which owner type and which kind of value this observer handles
    public final int kind;
    /**
     * Owner whose concrete type depends on kind; cast in each branch before use.
     */
    public final Object owner;

    public LiveDataObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object value) {
        int mode = kind;
        boolean flag = false;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                FilesState viewState = (FilesState) value;
                if (viewState instanceof LoadingState) {
                    FilesActivity filesActivity = (FilesActivity) owner;
                    int defaultIndex = FilesActivity.DEFAULT_INDEX;
                    Dialog dialog = filesActivity.progressDialog;
                    // An existing dialog is dismissed first and then reused, so repeated loading
                    // states show one dialog instead of stacking new ones.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (filesActivity.progressDialog == null) {
                        filesActivity.progressDialog = new ProgressDialog(filesActivity);
                    }
                    filesActivity.progressDialog.setMessage("Loading files, please wait...");
                    filesActivity.progressDialog.show();
                } else if (viewState instanceof SuccessState) {
                    FilesActivity filesActivity = (FilesActivity) owner;
                    int defaultIndex = FilesActivity.DEFAULT_INDEX;
                    Dialog dialog = filesActivity.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The list is stored before deciding about the ad because
                    // FullScreenAdCallback.l() re-shows filesActivity.files once the ad is
                    // dismissed.
                    filesActivity.files = (ArrayList) ((SuccessState) viewState).data;
                    AdsHelper.getInstance(filesActivity).getClass();
                    // An ad is considered only when the counter is a multiple of 5, such as 0, 5
                    // or 10; at 7 the list shows at once. Even then a missing ad or a false
                    // adLoaded shows the list directly, so the files never wait on an ad.
                    if (AdsHelper.getInterstitialFrequency() % 5 == 0) {
                        flag = true;
                    }
                    if (!flag) {
                        FilesActivity.showFiles(filesActivity, filesActivity.files);
                    } else {
                        p3.a_2 interstitialAd = filesActivity.interstitialAd;
                        if (interstitialAd == null || !filesActivity.adLoaded) {
                            FilesActivity.showFiles(filesActivity, filesActivity.files);
                        } else {
                            // showFiles is not called on this path; the list appears from
                            // FullScreenAdCallback.l() after dismissal, or via n() if the show
                            // fails.
                            interstitialAd.c(filesActivity);
                        }
                    }
                } else if (viewState instanceof ErrorState) {
                    FilesActivity filesActivity = (FilesActivity) owner;
                    int defaultIndex = FilesActivity.DEFAULT_INDEX;
                    Dialog dialog = filesActivity.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Duration 1 is the value of Toast.LENGTH_LONG.
                    Toast.makeText(filesActivity, ((ErrorState) viewState).message, 1).show();
                }
                return;
            case 1:
                u7.e_2 selection = (u7.e_2) value;
                u7.c_2 toolFragment = (u7.c_2) owner;
                // R0 receives true for a non-null selection and false for null.
                if (selection == null) {
                    int index = u7.c_2.M0;
                } else {
                    int index = u7.c_2.M0;
                    flag = true;
                }
                toolFragment.R0(flag);
                return;
            case 2:
                updateFiles((ArrayList) value);
                return;
            case 3:
                updateFiles((ArrayList) value);
                return;
            case 4:
                handleItems((List) value);
                return;
            case 5:
                w8.c_2 presetInfo = (w8.c_2) value;
                // Null preset info is ignored. Otherwise the first available source wins in this
                // order: file b, then a non-zero d passed to setEmptyState, then model e together
                // with f, and finally bitmap c as the fallback.
                if (presetInfo != null) {
                    v8.j_2 presetHolder = (v8.j_2) owner;
                    x8.f_2 presetBar = presetHolder.a;
                    presetBar.getClass();
                    File file = presetInfo.b;
                    if (file != null) {
                        presetBar.l.setPresetFile(file);
                    } else {
                        int emptyState = presetInfo.d;
                        if (emptyState != 0) {
                            presetBar.l.setEmptyState(emptyState);
                        } else {
                            com.soldebex.pdf.model.c_2 presetModel = presetInfo.e;
                            if (presetModel != null) {
                                presetBar.l.o(presetInfo.f, presetModel);
                            } else {
                                presetBar.l.setPresetBitmap(presetInfo.c);
                            }
                        }
                    }
                }
                return;
            case 6:
                handleItems((List) value);
                return;
            default:
                h9.r_2 toolVisibilityEvent = (h9.r_2) value;
                h9.g_2 toolbarStateObserver = (h9.g_2) owner;
                // Every toolbar item is updated on each event, not only changed ones; t() gets
                // true when the item's buttonType is absent from the event's b set.
                for (toolbaritems.ToolbarItem toolbarItem : (Collection<toolbaritems.ToolbarItem>) toolbarStateObserver.d.B.values()) {
                    boolean notContained = !toolVisibilityEvent.b.contains(toolbarItem.buttonType);
                    ((i9.a_2) toolbarStateObserver.c.y).t(toolbarItem.id, notContained);
                }
                return;
        }
    }

    /**
     * Kind 4 rebuilds the adapter list from each signature file's path and assigns a copy to C, so
     * later changes to the local list do not reach the adapter. It then calls j() and sets z0 to
     * 0, which is View.VISIBLE, whatever the list size.
     */
    public final void handleItems(List list) {
        switch (kind) {
            case 4:
                ArrayList arrayList = new ArrayList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    arrayList.add(new File(((signaturefiles.SignatureFile) it.next()).path));
                }
                c8.j_2 signatureFragment = (c8.j_2) this.owner;
                j7.i_2 fileListAdapter = signatureFragment.t0;
                fileListAdapter.getClass();
                fileListAdapter.C = new ArrayList(arrayList);
                fileListAdapter.j();
                View view = signatureFragment.z0;
                list.size();
                int index = c8.m_2.g1;
                view.setVisibility(0);
                return;
            default:
                int size = list.size();
                // Takes at most the first two items: five items give a sublist of 2, and one item
                // gives 1. The original size goes to the finally step together with the result
                // list.
                List subList = list.subList(0, Math.min(size, 2));
                if (subList.size() > 0) {
                    ArrayList loaded = new ArrayList();
                    io.reactivex.rxjava3.disposables.CompositeDisposable disposableSet = ((com.soldebex.pdf.widget.preset.signature.b_2) this.owner).c;
                    // Mapping and filtering run on the io scheduler and results arrive on the main
                    // thread. The subscription is added to the owner's CompositeDisposable, so
                    // disposing that set cancels pending work.
                    disposableSet.add(io.reactivex.rxjava3.core.Observable.fromIterable(subList).map(new com.soldebex.pdf.utils.m0_2(this)).filter(new com.dradano.allfilesreader.persistent.FavouriteDao2(this, 23)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).doFinally(new com.soldebex.pdf.widget.preset.signature.a_2(this, loaded, size)).subscribe(new app.files3.TaskWorker(this, 27, loaded)));
                    return;
                }
                // With an empty list no background work starts; the callback, if set, gets an
                // empty list and a() runs directly.
                com.soldebex.pdf.widget.preset.signature.b_2 signatureSlot = (com.soldebex.pdf.widget.preset.signature.b_2) this.owner;
                com.soldebex.pdf.widget.preset.signature.d_2 signatureCallback = signatureSlot.e;
                if (signatureCallback != null) {
                    signatureCallback.a1(new ArrayList());
                }
                signatureSlot.a();
                return;
        }
    }

    /**
     * Replaces the adapter's items in place and calls j(), then removes this observer from
     * menuItems, so only the first emitted list is applied. A null adapter skips the refill but
     * still unregisters the observer.
     */
    public final void updateFiles(ArrayList list) {
        switch (kind) {
            case 2:
                menueditor.ResetClickListener resetClickListener = (menueditor.ResetClickListener) this.owner;
                menueditor.MenuAdapterBase menuAdapterBase = resetClickListener.fragment.menuAdapter;
                if (menuAdapterBase != null) {
                    ArrayList items = menuAdapterBase.items;
                    items.clear();
                    items.addAll(list);
                    menuAdapterBase.j();
                }
                resetClickListener.fragment.viewModel.menuItems.removeObserver(this);
                return;
            default:
                menueditor.ResetFragment resetFragment = (menueditor.ResetFragment) this.owner;
                menueditor.MenuAdapterBase menuAdapter = resetFragment.menuAdapter;
                if (menuAdapter != null) {
                    ArrayList items = menuAdapter.items;
                    items.clear();
                    items.addAll(list);
                    menuAdapter.j();
                }
                resetFragment.viewModel.menuItems.removeObserver(this);
                return;
        }
    }
}
