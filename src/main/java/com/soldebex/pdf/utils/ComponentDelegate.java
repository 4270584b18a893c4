/*
 * Routes many unrelated callbacks through one class whose single field, target, holds whatever
 * object the chosen constructor stored: a wrapped TextView or FrameLayout, a preferences file, a
 * list, a counter or any object passed in directly. Each interface or helper method casts target
 * to the one type it needs and works on that. An instance therefore supports only the methods that
 * match what it was built with, and any other call fails with a ClassCastException. The session
 * methods form one chain, since checkForegroundSession and updateSessionTime both decide whether
 * to call startNewSession. A lazily created static instance backs processPending.
 */
package com.soldebex.pdf.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.o7_2;
import com.google.android.gms.internal.measurement.p7_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.soldebex.pdf.Bookmark;
import com.soldebex.pdf.ViewerState;
import com.soldebex.pdf.tools.R;

import bookmarks.BookmarkListFragment;
import core.FrameLayoutHolder;
import lists.ItemListFragment;
import menueditor.MenuCreatorDialogFragment;
import menueditor.RemoveItemClickListener;
import app.print.PrintUtils;
import state.StateCallback;
import tasks.DeferredTask;

import h4.a3_2;
import h4.u3_2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.core.view.WindowInsetsCompat;

public class ComponentDelegate implements h.c_2, androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener,
        androidx.core.view.OnApplyWindowInsetsListener, z5.a_2, a7.n_2, itemclick.ItemClickListener, recycler.ItemTouchListener, io.reactivex.rxjava3.functions.Consumer, io.reactivex.rxjava3.functions.Function, ViewerState {

    /**
     * Wraps the view in an EmojiTextViewHelper, which becomes target; a null view is rejected with
     * a NullPointerException before any helper is built.
     */
    public ComponentDelegate(TextView view) {
        if (view == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.target = new androidx.emoji2.viewsintegration.EmojiTextViewHelper(view);
    }

    /**
     * Stores the object as target unchanged, so the caller must pass the type that the methods it
     * later calls will cast to.
     */
    public ComponentDelegate(Object target) {
        this.target = target;
    }

    /**
     * Wraps the layout in a FrameLayoutHolder; forwardState later reads that holder's value field
     * as a StateCallback.
     */
    public ComponentDelegate(FrameLayout frameLayout) {
        this.target = new FrameLayoutHolder(frameLayout);
    }

    /**
     * Chooses target from a code: 5 gives an accessibility node provider, 15 leaves target null,
     * 18 gives an AtomicInteger starting at zero, and every other value gives an empty ArrayList.
     * processPending passes 0 and so gets the list.
     */
    public ComponentDelegate(int i) {
        if (i != 5) {
            if (i != 15) {
                if (i == 18) {
                    target = new AtomicInteger(0);
                } else {
                    target = new ArrayList();
                }
            }
        } else {
            target = new androidx.core.view.accessibility.AccessibilityNodeProviderCompat().getProvider();
        }
    }

    /**
     * Loads the preferences file google_ads_flags from the com.google.android.gms package context.
     * If that package is absent, or any step throws, target ends up null and getBooleanFlag then
     * answers false for every key.
     */
    public ComponentDelegate(Context context) {
        String str;
        SharedPreferences sharedPreferences;
        boolean z;
        Context c;
        try {
            z = v3.g_2.a;
            c = null;
            try {
                // Flags 3 combine CONTEXT_INCLUDE_CODE and CONTEXT_IGNORE_SECURITY. A missing
                // package is caught here and only leaves c null, so the preferences lookup below
                // is skipped instead of the constructor failing.
                c = context.createPackageContext("com.google.android.gms", 3);
            } catch (PackageManager.NameNotFoundException e) {
            }
            sharedPreferences = c == null ? null : c.getSharedPreferences("google_ads_flags", 0);
            target = sharedPreferences;
        } catch (Throwable th) {
            str = "Error while getting SharedPreferences ";
            Log.w("GmscoreFlag", str, th);
            target = null;
        }
    }

    // static members
    public static volatile ComponentDelegate instance;
    public static ComponentDelegate secondaryInstance;

    /**
     * Creates the shared instance on first use with double-checked locking on the class. Because
     * instance is volatile, a thread that skips the lock still sees a fully built object. The
     * instance is built with code 0, so its target is the List iterated below.
     */
    public static void processPending() {
        StringUtils.checkThread();
        if (instance == null) {
            synchronized (ComponentDelegate.class) {
                if (instance == null) {
                    instance = new ComponentDelegate(0);
                }
            }
        }
        Iterator iterator = ((List) instance.target).iterator();
        boolean hasNext = iterator.hasNext();
        if (hasNext) {
            Object next = iterator.next();
            PrintUtils.throwIfObjectNotNull(next);
            throw null;
        }
    }

    /**
     * Holds the object this instance works on, with its runtime type set by the constructor. It
     * can be null, after code 15 or when no preferences were found. getBooleanFlag and build test
     * for null, while the other methods dereference it directly.
     */
    public Object target;

    /**
     * Calls E() on the target before reading its action bar field K, then sets both the up
     * indicator and its content description; with no action bar nothing changes.
     */
    @Override
    public final void a(Drawable drawable, int i) {
        h.o0_2 appCompatActivity = (h.o0_2) target;
        appCompatActivity.E();
        androidx.appcompat.app.ActionBar actionBar = appCompatActivity.K;
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(drawable);
            actionBar.setHomeActionContentDescription(i);
        }
    }

    /**
     * Wraps the received Throwable in a new Exception, so the logger gets the original as its
     * cause; an argument that is not a Throwable fails the cast.
     */
    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        ErrorLogger.getInstance();
        ErrorLogger.logException(new Exception(th));
    }

    /**
     * Turns a List into an Observable that emits its elements in list order; a null list throws
     * NullPointerException instead of producing an Observable.
     */
    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        if (list != null) {
            return io.reactivex.rxjava3.core.Observable.fromIterable(list);
        }
        throw new NullPointerException("source is null");
    }

    /**
     * Adds "_r"=1 to the bundle and posts it through h1Var.b with the strings "clx" and "_ae".
     * This happens only when v5.a_2.c lacks "clx", v5.a_2.b lacks "_ae", and the bundle holds none
     * of the keys in v5.a_2.d. For example, a bundle that already has one of those keys leaves z
     * false, and nothing is posted.
     */
    @Override
    public final void c(Bundle bundle) {
        u5.b_2 aVar = (u5.b_2) ((u5.a_2) target);
        boolean contains = v5.a_2.c.contains("clx");
        boolean z = true;
        if (contains) {
            return;
        }
        // z starts true and is cleared by the first key of v5.a_2.d found in the bundle; the loop
        // stops there because one match is enough.
        if (!v5.a_2.b.contains("_ae")) {
            Iterator it = v5.a_2.d.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (bundle.containsKey((String) it.next())) {
                        z = false;
                        break;
                    }
                } else {
                    break;
                }
            }
        } else {
            z = false;
        }
        if (z) {
            bundle.putLong("_r", 1);
            com.google.android.gms.internal.measurement.h1_2 h1Var = (com.google.android.gms.internal.measurement.h1_2) aVar.a.w;
            h1Var.b(new com.google.android.gms.internal.measurement.b1_2(h1Var, "clx", "_ae", bundle));
        }
    }

    /**
     * Shows a popup anchored on the tapped view, with a single menu resource. Its click listener
     * receives the fragment and the position i of the tapped item.
     */
    @Override
    public final void showPopupMenu(RecyclerView recyclerView, View view, int i) {
        MenuCreatorDialogFragment editorFragment = (MenuCreatorDialogFragment) target;
        int i2 = MenuCreatorDialogFragment.DEFAULT_INDEX;
        androidx.appcompat.widget.PopupMenu pop = new androidx.appcompat.widget.PopupMenu(view.getContext(), view);
        pop.inflate(R.menu.menu_editor_remove_item);
        pop.setOnMenuItemClickListener(new RemoveItemClickListener(editorFragment, i));

        androidx.appcompat.view.menu.MenuBuilder menuBuilder = (androidx.appcompat.view.menu.MenuBuilder) pop.getMenu();
        if (menuBuilder instanceof androidx.appcompat.view.menu.MenuBuilder) {
            // MenuPopupHelper with setForceShowIcon(true) draws the menu items' icons, which a
            // plain PopupMenu show does not do by default.
            androidx.appcompat.view.menu.MenuPopupHelper popupHelper = new androidx.appcompat.view.menu.MenuPopupHelper(view.getContext(), menuBuilder, view);
            popupHelper.setForceShowIcon(true);
            popupHelper.show();
            return;
        }
        pop.show();
    }

    /**
     * Answers true only when an action bar exists and bit 4, ActionBar.DISPLAY_HOME_AS_UP, is set
     * in its display options.
     */
    @Override
    public final boolean e() {
        h.o0_2 appCompatActivity = (h.o0_2) target;
        appCompatActivity.E();
        androidx.appcompat.app.ActionBar actionBar = appCompatActivity.K;
        return actionBar != null && (actionBar.getDisplayOptions() & 4) != 0;
    }

    /**
     * A nonzero resource id is loaded through AppCompatResources.getDrawable; otherwise getDrawable is used, which may
     * return null. The TypedArray is recycled before returning and must not be touched afterwards.
     */
    @Override
    public final Drawable g() {
        Drawable p;
        Context k = k();
        // A one-entry attribute array, so index 0 in the calls below refers to homeAsUpIndicator;
        // passing null as the attribute set reads the value from the context's theme.
        TypedArray obtainStyledAttributes = k.obtainStyledAttributes(null, new int[]{R.attr.homeAsUpIndicator});
        boolean hasValue = obtainStyledAttributes.hasValue(0);
        if (hasValue) {
            int resourceId = obtainStyledAttributes.getResourceId(0, 0);
            if (resourceId != 0) {
                p = androidx.appcompat.content.res.AppCompatResources.getDrawable(k, resourceId);
            } else {
                p = obtainStyledAttributes.getDrawable(0);
            }
        } else {
            p = obtainStyledAttributes.getDrawable(0);
        }
        obtainStyledAttributes.recycle();
        return p;
    }

    /**
     * Replaces the edge callback on every insets pass. The previous p4.f_2 is first removed from
     * behavior A, so at most one callback built here stays registered. A new one is then built
     * from D and the fresh insets, given the window through e(), and added. The insets are
     * returned unconsumed.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        p4.g_2 dialog = (p4.g_2) target;
        p4.f_2 edgeCallback = dialog.H;
        if (edgeCallback != null) {
            dialog.A.removeBottomSheetCallback(edgeCallback);
        }
        p4.g_2 activity = (p4.g_2) target;
        activity.H = new p4.f_2(activity.D, insets);
        p4.g_2 activity2 = (p4.g_2) target;
        activity2.H.e(activity2.getWindow());
        p4.g_2 activity3 = (p4.g_2) target;
        BottomSheetBehavior bottomSheetBehavior = activity3.A;
        p4.f_2 edgeCallback2 = activity3.H;
        bottomSheetBehavior.addBottomSheetCallback(edgeCallback2);
        return insets;
    }

    /**
     * Sets only the up button's content description, after calling E() as a() does; nothing
     * changes without an action bar.
     */
    @Override
    public final void i(int i) {
        h.o0_2 appCompatActivity = (h.o0_2) target;
        appCompatActivity.E();
        androidx.appcompat.app.ActionBar actionBar = appCompatActivity.K;
        if (actionBar != null) {
            actionBar.setHomeActionContentDescription(i);
        }
    }

    /**
     * Posts a DeferredTask to the list view, so the work runs after the current touch dispatch
     * finishes; returning true always marks the touch as handled.
     */
    @Override
    public final boolean onTouch(View view, int i) {
        ItemListFragment fragment = (ItemListFragment) target;
        fragment.listView.post(new DeferredTask(i, 11, this));
        return true;
    }

    /**
     * Supplies the context that g() uses to resolve theme attributes, taken from the target's z().
     */
    @Override
    public final Context k() {
        return ((h.o0_2) target).z();
    }

    public androidx.core.view.accessibility.AccessibilityNodeInfoCompat createViewHolder(int viewType) {
        return null;
    }

    public androidx.core.view.accessibility.AccessibilityNodeInfoCompat createAltViewHolder(int viewType) {
        return null;
    }

    /**
     * Answers false when no preferences were loaded, when the key is absent, or when reading
     * fails. For example, a non-boolean value stored under the key raises ClassCastException,
     * which is caught and logged here.
     */
    public final boolean getBooleanFlag(String str) {
        try {
            SharedPreferences sharedPreferences = (SharedPreferences) this.target;
            if (sharedPreferences == null) {
                return false;
            } else {
                return sharedPreferences.getBoolean(str, false);
            }
        } catch (Throwable th) {
            Log.w("GmscoreFlag", "Error while reading from SharedPreferences ", th);
            return false;
        }
    }

    /**
     * Returns a new empty deque on every call, so no two callers share one.
     */
    @Override
    public final Object n() {
        return new ArrayDeque();
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Bundle data) {
        return false;
    }

    /**
     * Gives ToolbarMenus.dispatch the first chance at the click. Only when it does not handle the
     * click is the toolbar's own listener asked, and with no listener the click is reported as
     * unhandled.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Toolbar toolbar = (Toolbar) this.target;
        boolean handled = androidx.appcompat.widget.ToolbarMenus.dispatch(toolbar, menuItem);
        if (handled) {
            return true;
        } else {
            Toolbar toolbar2 = (Toolbar) this.target;
            if (androidx.appcompat.widget.ToolbarMenus.listener(toolbar2) != null) {
                return androidx.appcompat.widget.ToolbarMenus.listener(toolbar2).onMenuItemClick(menuItem);
            }
        }
        return false;
    }

    /**
     * Treats target as the required content string. A null target throws IllegalStateException
     * with "Missing required properties: content", while any non-null string builds a d6.n0_2.
     */
    public final d6.n0_2 build() {
        String missing;
        if ((String) this.target == null) {
            missing = " content";
        } else {
            missing = "";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new d6.n0_2((String) this.target);
    }

    /**
     * Registers a listener at most once. The duplicate scan and the add both run under the lock on
     * h1Var.c, so two threads cannot add the same listener, and a duplicate found by equals on a
     * pair's first element only logs a warning. The d1_2 wrapper is then registered directly
     * through g when g is set. If g is null, or that call throws one of the listed exceptions,
     * registration is handed to h1Var.b instead.
     */
    public final void registerEventListener(v5.b_2 listener) {
        com.google.android.gms.internal.measurement.h1_2 h1Var = (com.google.android.gms.internal.measurement.h1_2) this.target;
        ArrayList arrayList = h1Var.c;
        com.google.android.gms.internal.measurement.d1_2 accept;
        synchronized (arrayList) {
            for (int i = 0; i < h1Var.c.size(); i += 1) {
                boolean first = listener.equals(((Pair) h1Var.c.get(i)).first);
                if (first) {
                    Log.w("FA", "OnEventListener already registered.");
                    return;
                }
            }
            accept = new com.google.android.gms.internal.measurement.d1_2(listener);
            h1Var.c.add(new Pair(listener, accept));
        }
        if (h1Var.g != null) {
            try {
                h1Var.g.registerOnMeasurementEventListener(accept);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException
                    | NetworkOnMainThreadException | NullPointerException | SecurityException
                    | UnsupportedOperationException e) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        h1Var.b(new com.google.android.gms.internal.measurement.s0_2(h1Var, accept, 2));
    }

    /**
     * Passes mode and needsChange unchanged to the StateCallback held as the value of the
     * FrameLayoutHolder in target.
     */
    public final void forwardState(int mode, boolean needsChange) {
        StateCallback callback = (StateCallback) ((FrameLayoutHolder) target).value;
        callback.onStateChanged(mode, needsChange);
    }

    /**
     * Moves the bookmark view one level up, or to the top level, and refreshes it. When the
     * current bookmark has an indent above zero, it is replaced by its parent and the list is
     * loaded from the document for that parent. The back view is hidden once the new level has an
     * indent of 0 or less. Otherwise the top-level list is loaded, the current bookmark is cleared
     * and the back view is hidden. For example, a bookmark at indent 1 moves to its parent at
     * indent 0, and back disappears.
     */
    @Override
    public final void run() {
        Bookmark bookmark = ((BookmarkListFragment) target).currentBookmark;
        int i = 8;
        ArrayList arrayList;
        if (bookmark != null && Bookmark.GetIndent(bookmark.a) > 0) {
            BookmarkListFragment fragment = (BookmarkListFragment) target;
            Bookmark current = fragment.currentBookmark;
            fragment.currentBookmark = new Bookmark(Bookmark.GetParent(current.a), current.b);
            arrayList = GeometryUtils.getBookmarkList(((BookmarkListFragment) target).pdfViewCtrl.getDoc(),
                    ((BookmarkListFragment) target).currentBookmark.b());
            BookmarkListFragment fragment2 = (BookmarkListFragment) target;
            fragment2.titleView.setText(fragment2.currentBookmark.d());
            if (Bookmark.GetIndent(((BookmarkListFragment) target).currentBookmark.a) <= 0) {
                ((BookmarkListFragment) target).backView.setVisibility(8);
            }
        } else {
            arrayList = GeometryUtils.getBookmarkList(((BookmarkListFragment) target).pdfViewCtrl.getDoc(), null);
            BookmarkListFragment fragment = (BookmarkListFragment) target;
            fragment.currentBookmark = null;
            fragment.backView.setVisibility(8);
        }
        ((BookmarkListFragment) target).bookmarks.clear();
        // The excluded bookmark is removed from the fresh list before it is shown; remove uses
        // equals, so an excluded bookmark that is absent, or null, changes nothing.
        arrayList.remove(((BookmarkListFragment) target).excludedBookmark);
        ((BookmarkListFragment) target).bookmarks.addAll(arrayList);
        BookmarkListFragment fragment = (BookmarkListFragment) target;
        boolean empty = fragment.bookmarks.isEmpty();
        // 0 and 8 are View.VISIBLE and View.GONE, so the empty view shows only when no bookmarks
        // remain after the exclusion.
        fragment.emptyView.setVisibility(empty ? 0 : i);
        ((BookmarkListFragment) target).adapter.refresh();
    }

    /**
     * Uses prefs.r to decide whether the current wall-clock time calls for a new session; if it
     * does, G is marked true. If the process importance is then 100, IMPORTANCE_FOREGROUND, this
     * logs it and starts a session at once with ensureNewSession false. In the background G stays
     * set, and updateSessionTime acts on it on its next call.
     */
    public final void checkForegroundSession() {
        u3_2 service = (u3_2) this.target;
        service.g();
        h4.x1_2 prefs = ((h4.j2_2) service.w).D;
        h4.j2_2.g(prefs);
        ((h4.j2_2) service.w).J.getClass();
        boolean b = prefs.r(System.currentTimeMillis());
        if (b) {
            h4.x1_2 prefs2 = ((h4.j2_2) service.w).D;
            h4.j2_2.g(prefs2);
            prefs2.G.a(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            boolean b2 = runningAppProcessInfo.importance != 100;
            if (!b2) {
                h4.o1_2 log = ((h4.j2_2) service.w).E;
                h4.j2_2.i(log);
                log.J.b("Detected application was in foreground");
                ((h4.j2_2) service.w).J.getClass();
                startNewSession(System.currentTimeMillis(), false);
            }
        }
    }

    /**
     * Records timeMillis in J on every call, first setting G when prefs.r accepts that time. A
     * session starts whenever G is set, whether by this call or an earlier one, and
     * startNewSession clears G again once it passes its enabled check.
     */
    public final void updateSessionTime(long timeMillis, boolean ensureNewSession) {
        u3_2 service = (u3_2) this.target;
        service.g();
        service.k();
        h4.x1_2 prefs = ((h4.j2_2) service.w).D;
        h4.j2_2.g(prefs);
        boolean b = prefs.r(timeMillis);
        if (b) {
            h4.x1_2 prefs2 = ((h4.j2_2) service.w).D;
            h4.j2_2.g(prefs2);
            prefs2.G.a(true);
        }
        h4.x1_2 prefs3 = ((h4.j2_2) service.w).D;
        h4.j2_2.g(prefs3);
        prefs3.J.b(timeMillis);
        h4.x1_2 prefs4 = ((h4.j2_2) service.w).D;
        h4.j2_2.g(prefs4);
        boolean b_ = prefs4.G.b();
        if (b_) {
            startNewSession(timeMillis, ensureNewSession);
        }
    }

    /**
     * Does nothing unless d() reports enabled, and in that case G is also left untouched.
     * Otherwise it stores timeMillis in J, logs elapsedRealtime, sets "_sid" through y, clears G
     * and logs an "_s" event. When flag h0 is on and O holds a non-empty value, it also logs an
     * "_ssr" event carrying that value.
     */
    public final void startNewSession(long timeMillis, boolean ensureNewSession) {
        u3_2 service = (u3_2) target;
        service.g();
        boolean enabled = ((h4.j2_2) service.w).d();
        if (!enabled) {
            return;
        }
        h4.x1_2 prefs = ((h4.j2_2) service.w).D;
        h4.j2_2.g(prefs);
        prefs.J.b(timeMillis);
        ((h4.j2_2) service.w).J.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        h4.o1_2 log = ((h4.j2_2) service.w).E;
        h4.j2_2.i(log);
        Long elapsedRealtime2 = elapsedRealtime;
        log.J.c("Session started, time", elapsedRealtime2);
        // The session id is the time in whole seconds, truncated: timeMillis 12_345_678 gives
        // 12_345.
        Long sessionId = timeMillis / 1000L;
        a3_2 events = ((h4.j2_2) service.w).L;
        h4.j2_2.h(events);
        events.y(timeMillis, sessionId, "auto", "_sid");
        h4.x1_2 prefs2 = ((h4.j2_2) service.w).D;
        h4.j2_2.g(prefs2);
        // Clearing G here means a later updateSessionTime does not start another session unless
        // prefs.r sets G again.
        prefs2.G.a(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        // "_aib"=1 is added only when flag d0 is on and the caller passed ensureNewSession true;
        // checkForegroundSession always passes false.
        if (((h4.j2_2) service.w).C.p(null, h4.e1_2.d0) && ensureNewSession) {
            bundle.putLong("_aib", 1L);
        }
        a3_2 events2 = ((h4.j2_2) service.w).L;
        h4.j2_2.h(events2);
        events2.o(timeMillis, bundle, "auto", "_s");
        ((p7_2) o7_2.x.w.zza()).getClass();
        if (((h4.j2_2) service.w).C.p(null, h4.e1_2.h0)) {
            h4.x1_2 prefs3 = ((h4.j2_2) service.w).D;
            h4.j2_2.g(prefs3);
            String referrer = prefs3.O.g();
            boolean empty = TextUtils.isEmpty(referrer);
            if (!empty) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("_ffr", referrer);
                a3_2 events3 = ((h4.j2_2) service.w).L;
                h4.j2_2.h(events3);
                events3.o(timeMillis, bundle2, "auto", "_ssr");
            }
        }
    }

}
