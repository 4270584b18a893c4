/*
 * Static helpers for the app's Robolectric tests that bridge the test thread and the app's threads
 * and views. They poll with the main looper idled between checks, and they run calls on a fresh
 * thread, rethrowing any failure on the caller. They also close the process-wide AppDatabase and
 * fetch it again, grant storage access through shadows, and find rows in recycler lists and popup
 * menus after forcing layout. None of them keeps state of its own; the database helpers act on
 * AppDatabase's static instance field.
 */
package com.dradano.allfilesreader;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import androidx.recyclerview.widget.RecyclerView;
import com.dradano.allfilesreader.persistent.AppDatabase;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;

/** Waits for the app's background work, runs database calls off the main thread, finds popup rows. */
final class AppTestSupport {
    /**
     * Tries up to 250 times with a 20 ms sleep between tries, about 5 seconds plus idle time. The
     * main looper is idled before each check so that posted results land. The test fails if the
     * condition never holds.
     */
    static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }

    /**
     * Slot 0 holds the result and slot 1 any Throwable. join makes the thread's writes visible
     * here before they are read, so work that must stay off the main thread can be called from a
     * test.
     */
    static <T> T onWorker(Callable<T> work) throws Exception {
        Object[] result = new Object[2];
        Thread thread = new Thread(() -> {
            try {
                result[0] = work.call();
            } catch (Throwable e) {
                result[1] = e;
            }
        });
        thread.start();
        thread.join();
        if (result[1] != null) {
            throw new AssertionError((Throwable) result[1]);
        }
        // The cast is unchecked, so a wrong T only surfaces as a ClassCastException at the caller.
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }

    /** AppDatabase keeps one instance per process: close it between tests so each starts empty. */
    static void resetDb() throws Exception {
        // The private static instance is read and then set to null through reflection.
        java.lang.reflect.Field field = AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        AppDatabase db = (AppDatabase) field.get(null);
        // Null when no test has opened the database yet, in which case there is nothing to close.
        if (db != null) {
            db.close();
        }
        field.set(null, null);
    }

    static AppDatabase db() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Storage access as the user grants it: all-files access (API 30+) and the two permissions. */
    static void grantStorage() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Registers the external storage directory with Robolectric's environment shadow before
        // the app-op and the permissions are granted.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir(android.os.Environment.getExternalStorageDirectory().getAbsolutePath());
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Lays the list out and returns row position's view, or null when there is none. */
    static View row(RecyclerView list, int position) {
        // Exact 720 by 1280 specs force a layout so that view holders exist; a position that gets
        // no holder after layout returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The list of the popup menu shown last. */
    static ListView popupList() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return findList(popup.getContentView());
    }

    /**
     * Depth-first search that returns the first ListView in child order, or null when the tree
     * holds none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Matches on item id across all adapter items, which the cast assumes are MenuItems; a missing
     * id fails the test.
     */
    static android.view.MenuItem popupItem(ListView list, int id) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.MenuItem item = (android.view.MenuItem) list.getAdapter().getItem(i);
            if (item.getItemId() == id) {
                return item;
            }
        }
        throw new AssertionError("no popup item " + id);
    }

    static void clickPopupItem(ListView list, int id) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((android.view.MenuItem) list.getAdapter().getItem(i)).getItemId() == id) {
                // getView builds a fresh row view to pass with the click, and both position and id
                // are given as i.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError("no popup item " + id);
    }
}
