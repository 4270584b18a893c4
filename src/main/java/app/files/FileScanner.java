package app.files;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.d2_2;
import androidx.appcompat.widget.f1_2;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import navmenu.MenuPresenter;
import navmenu.ViewerState;

import com.google.android.gms.internal.ads.n11;
import com.google.android.gms.internal.ads.ot;
import com.google.android.gms.internal.ads.pt;
import com.google.android.gms.internal.ads.zg1;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.soldebex.pdf.utils.p0_2;
import com.soldebex.pdf.utils.w0_2;

import measurement.ErrorEventListener;
import measurement.EventLogger;
import measurement.MeasurementService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.richtext.RichTextStyle;
import app.richtext.DecorationStateListener;
import app.util3.SettingsDefaults;
import app.util3.CanvasSizeListener;
import app.util3.SettingsParser;

import app.filelist.FileAdapter;
import browser.FileListFragment;
import callbacks.ItemConsumer;
import config.Settings;
import dispatch.DecorationDispatcher;
import dispatch.DecorationEvent;
import events.FileEvent;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;
import graphics.FontStyleResolver;
import androidx.core.graphics.Insets;

import insets.InsetsBuilderApi20;
import insets.InsetsBuilderApi29;
import insets.InsetsBuilderApi30;
import insets.InsetsBuilderBase;
import viewcompat.InsetsImpl;
import viewcompat.InsetsListener;
import insets.ViewApi;
import insets.ViewCompatHelper;
import viewcompat.WindowInsetsWrapper;

import listeners.FileOpenListener;
import locks.SharedLock;
import logging.AnnotUtils;
import menus.MenuToolbar;
import registry.EntryRegistry;
import selection.ItemClickListener;
import selection.SelectionHelper;
import tasks.TaskCallback;
import text.TextMatch;
import theme.ThemeAttributes;
import viewmodel.FilePickerViewModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multi-role helper whose behaviour is set by kind and by what target holds: the constructors
 * choose target, and each interface method casts target to the type it needs. One role scans
 * external storage recursively for presentation files and collects them in a reused ArrayList. The
 * other roles forward events such as file picks, list clicks, menu clicks, decoration changes,
 * window insets and errors to the object in target or to a remote service. Calling a method on an
 * instance whose target has a different type fails with ClassCastException, so kind and target
 * must be paired correctly.
 */
public class FileScanner implements d2_2, f1_2, FontStyleResolver, androidx.emoji2.text.k_2, n11
    , ErrorEventListener, InsetsListener, ItemConsumer, ItemClickListener, DecorationStateListener, TaskCallback,
        androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener {
    // Selects which role this instance plays and what the target holds.
    public final int kind;
    public Object target;

    /**
     * Kind 5 stores a window-insets builder chosen by SDK level. Kind 8 stores null, 10 a HashMap
     * and 19 an EntryRegistry, while 15 leaves target null. Any other kind, including 0 as used
     * for scanning, gets an empty ArrayList.
     */
    public FileScanner(int kind) {
        this.kind = kind;
        if (kind != 5) {
            if (kind != 8) {
                if (kind != 10) {
                    if (kind != 15) {
                        if (kind != 19) {
                            target = new ArrayList<>();
                            return;
                        }
                        target = new EntryRegistry();
                        return;
                    }
                    return;
                }
                target = new HashMap<>();
                return;
            }
            target = null;
            return;
        }
        int sdk = Build.VERSION.SDK_INT;
        // For example, SDK 29 picks InsetsBuilderApi29, SDK 25 falls to InsetsBuilderApi20, and
        // only SDK levels below 20 get InsetsBuilderBase.
        target = sdk >= 30 ? new InsetsBuilderApi30()
                : sdk >= 29 ? new InsetsBuilderApi29()
                : sdk >= 20 ? new InsetsBuilderApi20()
                : new InsetsBuilderBase();
    }

    public FileScanner(Context context) {
        kind = 6;
        // Keeps the application context rather than the context passed in, so the object does not
        // hold on to that context itself.
        target = context.getApplicationContext();
    }

    public FileScanner(pt service) {
        kind = 9;
        // The remote service stored here is what l and v later cast target back to.
        target = service;
    }

    public FileScanner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Scans from the external storage root and returns the very list held in target, so a later
     * call clears and refills the list a caller already holds.
     */
    public final ArrayList findAllFiles() {
        File startDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());

       // Matches are added to target, which is cleared first, so a second call does not repeat
       // earlier files. Target must be an ArrayList, as with kind 0.
       ((ArrayList) target).clear();
       ArrayList filesList = collectFiles(startDir);
       p0_2.h(filesList);
        // The count is logged only when at least one file was found.
        if (filesList.size() > 0) {
            Log.d(FileScanner.class.getSimpleName(), "files found: " + filesList.size());
        }
        return filesList;
    }

    // Adds every .ppt/pptx file below dir to the target list and returns that list.
    public final ArrayList collectFiles(File dir) {
        // A missing directory, or one whose listing returns null, is skipped and adds nothing.
        if (dir.exists() && dir.list() != null) {
            for (File childDir : dir.listFiles()) {
                if (childDir.isDirectory()) {
                    // The return value is not needed, because the recursive call adds to the same
                    // target list.
                    collectFiles(childDir);
                } else {
                    String absolutePath = childDir.getAbsolutePath();
                    // Matching tests the end of the full path, so /sdcard/docs/talk.pptx and
                    // /sdcard/a.ppt both match; the second test has no dot, so any path ending in
                    // pptx matches.
                    if (TextMatch.endsWith(absolutePath, ".ppt") ||
                            TextMatch.endsWith(absolutePath, "pptx")) {
                        ((ArrayList) target).add(childDir);
                    }
                }
            }
        }
        return (ArrayList) target;
    }

    @Override
    public final Object n() {
        return new TreeSet<>();
    }

    @Override
    public final void accept(Object p0) {
        // target must be the FilePickerViewModel. Each picked file is wrapped in a new FileEvent
        // and set with setValue, which LiveData requires to run on the main thread.
        File file = (File) p0;
        MutableLiveData<Object> liveData = ((FilePickerViewModel) target).fileEvents;
        FileEvent event = new FileEvent();
        event.file = file;
        liveData.setValue(event);
    }

    @Override
    public final void b(ThemeAttributes callback) {
        // The pool has no core threads and at most one worker, whose idle thread ends after 15
        // seconds. The queued n_2 task receives this helper, the callback and the executor.
        androidx.emoji2.text.a_2 threadFactory = new androidx.emoji2.text.a_2("EmojiCompatInitializer");
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(),
                threadFactory);
        executor.allowCoreThreadTimeOut(true);
        executor.execute(new androidx.emoji2.text.n_2(this, callback, executor, 0));
    }

    @Override
    public final void onError(String s, Bundle bundle) {
        if (!TextUtils.isEmpty(s)) {
            MeasurementService.assertReady();
            throw null;
        }
        // Only an empty or null s reaches this point. target is then the EventLogger, which
        // receives the bundle with "auto", "_err" and the current wall-clock time in milliseconds.
        EventLogger logger = (EventLogger) target;
        logger.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    /**
     * Without an action mode, a click opens the file at that position. With an action mode, the
     * click toggles that row's checked state and invalidates the action mode so it is refreshed
     * for the new selection.
     */
    @Override
    public final void onItemClicked(RecyclerView view, View itemView, int position) {
        FileListFragment fragment = (FileListFragment) target;
        if (fragment.actionMode == null) {
            FileAdapter adapter = fragment.adapter;
            // A position outside the adapter's items, such as -1, yields null, and nothing is
            // opened.
            File file = position >= 0 && position < adapter.items.size() ? (File) adapter.items.get(position) : null;
            FileOpenListener listener = ((FileListFragment) target).fileListener;
            // Nothing happens when no listener has been set on the fragment.
            if (listener != null && file != null) {
                listener.onFileOpened(file.getAbsolutePath());
            }
        } else {
            SelectionHelper selection = fragment.selection;
            selection.setItemChecked(position, !selection.isItemChecked(position));
            ((FileListFragment) target).actionMode.invalidate();
        }
    }

    /**
     * target is unused here; the font file entry itself supplies weight and italic.
     */
    @Override
    public final int getWeight(Object p0) {
        return ((FontFileResourceEntry) p0).getWeight();
    }

    @Override
    public final boolean isItalic(Object p0) {
        return ((FontFileResourceEntry) p0).isItalic();
    }

    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        // Kind 12 hands the insets to an AppBarLayout and returns them unconsumed; any other kind
        // treats target as a ViewerState.
        switch (kind) {
            case 12: {
                AppBarLayout appBarLayout = (AppBarLayout) target;
                // The bar keeps the insets itself: its own insets listener stores them (null unless it
                // fits system windows) and, when they change, updates drawing and lays out again.
                appBarLayout.dispatchApplyWindowInsets(insets.insets);
                return insets;
            }
            default: {
                ViewerState viewerState = (ViewerState) target;
                // The rect is allocated once and then reused on later inset passes.
                if (viewerState.insetsRect == null) {
                    viewerState.insetsRect = new Rect();
                }
                viewerState.insetsRect.set(insets.getLeftInset(), insets.getTopInset(), insets.getRightInset(),
                        insets.getBottomInset());
                MenuPresenter presenter = viewerState.E;
                int topInset = insets.getTopInset();
                // Top padding is recomputed only when the top inset changes. It equals the inset
                // only when the header has no children and padTopInset is set, otherwise 0; for
                // example, a top inset of 63 with an empty header pads by 63, and with one header
                // child pads by 0.
                if (presenter.topInset != topInset) {
                    presenter.topInset = topInset;
                    int paddingTop = presenter.headerLayout.getChildCount() == 0 && presenter.padTopInset
                            ? presenter.topInset : 0;
                    View menuView = presenter.menuView;
                    menuView.setPadding(0, paddingTop, 0, menuView.getPaddingBottom());
                }
                View menuView = presenter.menuView;
                // Bottom padding always follows the current bottom inset.
                menuView.setPadding(0, menuView.getPaddingTop(), 0, insets.getBottomInset());
                ViewCompatHelper.dispatchApplyWindowInsets(presenter.headerLayout, insets);
                InsetsImpl impl = insets.impl;
                // Drawing is turned off when all insets are zero or when no foreground is set.
                viewerState.setWillNotDraw(impl.getInsets().equals(Insets.NONE) || viewerState.foreground == null);
                ViewApi.invalidateOnAnimation(viewerState);
                // The consumed insets are returned so that children of this view do not apply them
                // again.
                return impl.consumeInsets();
            }
        }
    }

    public final void onDecorationChanged(RichTextStyle state, boolean enabled) {
        // target must be a w0_2. When its dispatcher is null the change is dropped; otherwise a
        // new DecorationEvent is sent on the dispatcher's channel.
        DecorationDispatcher dispatcher = ((w0_2) target).l;
        if (dispatcher != null) {
            DecorationEvent event = new DecorationEvent(state, enabled);
            dispatcher.channel.send(event);
        }
    }

    @Override
    public final void l(Object p0) {
        Uri uri = (Uri) p0;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // target is the remote service from the pt constructor. The uri is written as a
            // one-element typed list into the parcel from f1 and sent through P1 with code 1.
            pt service = (pt) target;
            List list = Collections.singletonList(uri);
            zg1 binder = (ot) service;
            Parcel parcel = binder.f1();
            parcel.writeTypedList(list);
            binder.P1(parcel, 1);
        } catch (RemoteException e) {
            // A RemoteException is logged with an empty message and not passed on to the caller.
            AnnotUtils.logError("", e);
        }
    }

    /**
     * target must hold the SettingsDefaults, which is passed to the chosen parser together with
     * the object.
     */
    public final Settings parseSettings(JSONObject object) throws JSONException {
        // Only settings_version 3 uses SettingsParser; every other value goes through
        // CanvasSizeListener(7). A missing key throws JSONException.
        return (object.getInt("settings_version") != 3 ? new CanvasSizeListener(7) : new SettingsParser(null))
                .parse((SettingsDefaults) target, object);
    }

    // Returns once no other thread holds the lock.
    public final void awaitLock() {
        // Entering and leaving the monitor also makes writes done under the same lock by other
        // threads visible to this thread.
        synchronized ((SharedLock) target) {}
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Listeners are asked in order until one returns true. Returns false when the list is null
        // or empty, or when no listener handles the item.
        ArrayList list = ((MenuToolbar) target).menuItemClickListeners;
        if (list != null) {
            boolean handled = false;
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Toolbar.OnMenuItemClickListener listener = (Toolbar.OnMenuItemClickListener) iterator.next();
                // Once handled is true, the && short-circuits, so the loop keeps running but later
                // listeners are never called.
                if (!handled && listener.onMenuItemClick(item)) {
                    handled = true;
                }
            }
            return handled;
        }
        return false;
    }

    @Override
    public final void v(Throwable t) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            pt service = (pt) target;
            // String.valueOf turns a null message into the text null, giving "Internal error:
            // null".
            String s = String.valueOf(t.getMessage());
            // An empty message leaves only the "Internal error: " prefix.
            String message = s.length() != 0 ? "Internal error: ".concat(s) : new String("Internal error: ");
            ((ot) service).G(message);
        } catch (RemoteException e) {
            // The same empty-message logging is used here as in l, so remote failures never reach
            // the caller.
            AnnotUtils.logError("", e);
        }
    }

    @Override
    public void a(int i) {

    }

    @Override
    public void e(int i) {

    }
}
