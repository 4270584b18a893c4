package androidx.activity;

import com.dradano.allfilesreader.activities.FavouritesActivity;
import com.dradano.allfilesreader.activities.ViewFieActivity;
import com.dradano.allfilesreader.persistent.AppDatabase;
import com.dradano.allfilesreader.persistent.RecentFile;
import com.dradano.allfilesreader.persistent.RecentFileDao_Impl;
import com.soldebex.pdf.controls.DocumentActivity;

import app.files3.HomeFragment;
import app.files3.TaskWorker;
import app.files3.UriImportTask;

/**
 * An R8-merged Runnable; kind picks the job. 22 marks the DAO worker's executor thread; 23 opens
 * the selected favourite; 24 opens ViewFieActivity's document; 25 (on the UI thread) reloads the
 * recent list and opens the imported Uri; 26 deletes a recent file, then reloads the list; 27 watches
 * PDFViewCtrl's running text search; 29 shows PaperGenerateTask's progress dialog.
 */
public final class e_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public e_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 22:
                ((ThreadLocal) ((RecentFileDao_Impl) owner).extras).set(Boolean.TRUE);
                break;
            case 23:
                FavouritesActivity.openFile((FavouritesActivity) owner);
                break;
            case 24:
                ((ViewFieActivity) owner).openDocument();
                break;
            case 25: {
                HomeFragment fragment = ((UriImportTask) owner).home;
                fragment.startLoadingTask();
                DocumentActivity.w(fragment.getActivity(), fragment.pendingUri, null);
                break;
            }
            case 27:
                ((com.soldebex.pdf.PDFViewCtrl) owner).watchFindText();
                break;
            case 29:
                ((app.background.PaperGenerateTask) owner).progressDialog.show();
                break;
            default: {
                TaskWorker worker = (TaskWorker) owner;
                HomeFragment fragment = (HomeFragment) worker.target;
                AppDatabase.getInstance(fragment.getActivity()).recentFileDao().delete((RecentFile) worker.payload);
                fragment.getActivity().runOnUiThread(fragment::startLoadingTask);
                break;
            }
        }
    }
}
