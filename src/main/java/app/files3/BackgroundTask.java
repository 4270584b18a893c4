/*
 * Packs several unrelated jobs into one Runnable, choosing the job by an integer mode; each mode
 * casts the two untyped operands to the types it expects. Mode 0 toggles a recent file's favourite
 * state in the database, then posts a menu retitle to the UI thread. Other modes show a dialog,
 * reveal a colour grid, forward text or a message payload, or throw. Both constructors set the
 * same three fields and differ only in argument order.
 */
package app.files3;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.view.View;

import com.dradano.allfilesreader.persistent.AppDatabase;
import com.dradano.allfilesreader.persistent.FavouriteDao2;
import com.dradano.allfilesreader.persistent.Favourite;
import com.dradano.allfilesreader.persistent.RecentFile;
import com.soldebex.pdf.controls.PresetColorGridView;
import com.soldebex.pdf.utils.d0_2;

import k1.x_2;

import app.bookmark.DialogActionHandler;
import app.bookmark.DialogDismissListener;
import app.bookmark.DialogHost;
import app.bookmark.DialogTrigger;
import app.bookmark.ViewerFragment;
import app.callbacks.DialogCallback;
import com.soldebex.pdf.CanvasSizeListener;
import app.canvas.ViewerState;
import app.dialogs.ActionDialog;
import app.events.EventDispatcher;
import app.messages.MessagePayload;
import app.messages.MessageSender;
import app.print.PrintUtils;

public final class BackgroundTask implements Runnable {
    public final Object first;
    public final int mode;
    public final Object second;

    /**
     * Takes first, mode, second; the other constructor takes second, first, mode, so callers must
     * use the argument order of the overload they call.
     */
    public BackgroundTask(Object a, int mode, Object b) {
        this.mode = mode;
        this.first = a;
        this.second = b;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 0:
                // Mode 0 expects first to be a TaskWorker whose target is a HomeFragment and whose
                // payload is a RecentFile, and second to be the MenuItem that FavouriteMenuTask
                // later retitles.
                TaskWorker optionsHandler = (TaskWorker) first;
                HomeFragment fragment = (HomeFragment) optionsHandler.target;
                Favourite favourite = AppDatabase.getInstance(fragment.appContext).favouriteDao().findByRecentId(((RecentFile) optionsHandler.payload).id);
                Activity activity;
                FavouriteMenuTask menuTask;
                // A favourite that already exists means the file is starred, so it is removed;
                // otherwise a new favourite is inserted for the recent file's id.
                if (favourite != null) {
                    FavouriteDao2 dao = AppDatabase.getInstance(fragment.appContext.getApplicationContext()).favouriteDao();
                    Favourite[] favourites = {favourite};
                    // Deletes the favourite inside a database transaction.
                    x_2 database = (x_2) dao.database;
                    database.b();
                    database.c();
                    try {
                        ((k1.d_2) dao.deletionAdapter).v(favourites);
                        database.n();
                    } finally {
                        // Runs in finally, so this call happens whether or not the delete throws.
                        database.k();
                    }
                    activity = fragment.appContext;
                    // FavouriteMenuTask mode 0 sets the add label, which matches the favourite
                    // that was just removed.
                    menuTask = new FavouriteMenuTask(this, 0);
                } else {
                    Favourite newFavourite = new Favourite(((RecentFile) optionsHandler.payload).id);
                    AppDatabase.getInstance(fragment.appContext.getApplicationContext()).favouriteDao().insert(newFavourite);
                    activity = fragment.appContext;
                    menuTask = new FavouriteMenuTask(this, 1);
                }
                // The retitle is posted through the activity to its UI thread only after the
                // database write has finished.
                activity.runOnUiThread(menuTask);
                break;
            case 1:
                ((ViewerFragment) first).handleText((String) second);
                break;
            case 2:
                DialogTrigger listener = (DialogTrigger) first;
                DialogHost dialogHost = listener.owner;
                Context context = listener.anchorView.getContext();
                dialogHost.dialog = new ActionDialog(context);
                listener.owner.dialog.setOnDismissListener(new DialogDismissListener(this));
                ActionDialog dialog = listener.owner.dialog;
                DialogActionHandler actionHandler = new DialogActionHandler(this, 10);
                DialogCallback callback = dialog.callback;
                // The action handler is wired only when the dialog has a callback; without one,
                // the dialog is still shown.
                if (callback != null) {
                    callback.actionHandler = actionHandler;
                }
                dialog.show();
                break;
            case 3:
                ((PresetColorGridView) second).setVisibility(View.VISIBLE);
                break;
            case 4:
                Context ctx = (Context) second;
                // Nothing further happens unless this check on the context passes.
                if (d0_2.i(ctx)) {
                    d0_2.a(0, ctx, (CharSequence) first).c();
                }
                break;
            case 5:
                PrintUtils.throwIfObjectNotNull((Object) second);
                throw null;
            case 6:
                // Modes 6 and 8 report an unexpected Message by its what code, so in these modes
                // second must be a Message.
                throw new AssertionError("Unknown handler message received: " + ((Message) second).what);
            case 7:
                Exception e = (Exception) second;
                throw new RuntimeException(e);
            case 8:
                throw new AssertionError("Unhandled stats message." + ((Message) second).what);
            case 9:
                ((EventDispatcher) ((MessageSender) first).sink).dispatch((MessagePayload) second);
                break;
            default:
                ((ViewerState) second).getClass();
                ((CanvasSizeListener) first).getClass();
                throw null;
        }
    }

    public BackgroundTask(Object b, Object a, int mode) {
        this.mode = mode;
        this.second = b;
        this.first = a;
    }
}
