/*
 * Adapts one object to many unrelated callback and helper roles: the integer type picks the role,
 * and value holds the object that role forwards to or works on. A type-22 instance owns a growable
 * list of alternating header names and values, with line parsing, case-insensitive lookup and
 * removal. Other roles hand out sequential ids stored as a WorkDatabase preference inside a
 * transaction, turn a connection outcome into a service-broker request or a failure callback,
 * schedule and cancel delayed submenu hover actions, and rebuild an annotation group list.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.ads.dd1;
import com.google.android.gms.internal.ads.ed1;
import com.google.android.gms.internal.ads.lx;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.datepicker.x_2;
import sidesheet.SheetBounds;
import com.soldebex.pdf.JavaScriptEventProc;
import com.soldebex.pdf.t_2;
import com.soldebex.pdf.utils.f_2;
import com.soldebex.pdf.utils.g1_2;
import com.soldebex.pdf.utils.g2_2;
import com.soldebex.pdf.utils.i1_2;
import com.soldebex.pdf.utils.p0_2;

import appcompat.DelegateCore;

import analytics.AnalyticsContext;
import analytics.AnalyticsService;
import analytics.ResponseCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import menu.CascadingPopup;
import menu.HoverRunnable;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import menu.PopupInfo;
import menu.MenuToolbar;

import viewcompat.ContentInfoSource;
import viewcompat.InsetsListener;
import viewcompat.WindowInsetsWrapper;

import io.reactivex.rxjava3.functions.Action;
import annotpanel.GroupAdapter;
import annotpanel.GroupFragment;
import app.util.CommonHelpers;
import recycler.ItemTouchListener;
import colors.ColorScheme;
import common.ThemeAttributes;
import io.reactivex.rxjava3.functions.Consumer;
import gmsclient.ConnectionFailedListener;
import gmsclient.InitResultCallback;
import gmsclient.ServiceBroker;
import gmsclient.ServiceCallbacks;
import gmsclient.ServiceClient;
import gmsclient.ServiceRequest;
import gmscommon.ConnectionOutcome;
import httputil.HttpUtil;
import inputcompat.InputContentInfoImpl;
import menueditor.MenuCreatorDialogFragment;
import runnables.IndexedRunnable;
import tasks.TaskContinuation;
import tasks.TaskResult;
import theme.ThemeColors;
import viewmodel.ListHolder;
import widgets.ColorSchemeView;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;

/**
 * Each method casts value to the type its own role needs, so calling a method that belongs to a
 * different role fails with a ClassCastException.
 */
public final class TaggedWrapper implements InsetsListener, MenuPresenter.Callback, MenuItemHoverListener, MenuBuilder.Callback, ContentInfoSource, dd1, ResponseCallback, ItemTouchListener, TaskContinuation, JavaScriptEventProc,
        Consumer, Action, t_2 {
    // Selects which of the roles below this instance plays.
    public int type;
    /**
     * The target of the current role; the constructors below set both this and type together.
     */
    public Object value;

    /**
     * Only type 22 gets a fresh list, presized for 20 entries (10 header pairs); every other type
     * leaves value null until it is assigned.
     */
    public TaggedWrapper(int i) {
        this.type = i;
        if (i != 22) return;
        this.value = new ArrayList<>(20);
    }

    public TaggedWrapper(Object obj, int i) {
        this.type = i;
        this.value = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            // In role 18, value is an i1_2 and obj is a ListHolder; holder type 1 posts its items,
            // holder type 2 posts its listeners, and any other holder type is ignored.
            case 18:
                ListHolder listHolder = (ListHolder) obj;
                if (listHolder.type == 1) {
                    ArrayList items = listHolder.items;
                    i1_2 tileCache = (i1_2) this.value;
                    // Forces a NullPointerException here if value was never set.
                    tileCache.getClass();
                    g1_2 update = new g1_2(tileCache, items, 0);
                    tileCache.a_3.post(update);
                    return;
                }
                if (listHolder.type == 2) {
                    ArrayList list = listHolder.listeners;
                    i1_2 tileCache2 = (i1_2) this.value;
                    tileCache2.getClass();
                    // Mode 1 tells g1_2 that it carries listeners rather than items, which are
                    // built with mode 0 above.
                    g1_2 update2 = new g1_2(tileCache2, list, 1);
                    tileCache2.a_3.post(update2);
                    return;
                }
                return;
            // In every other role obj must be a Throwable; it is wrapped in a new Exception and
            // passed to f_2.f.
            default:
                Throwable th = (Throwable) obj;
                f_2 logger = f_2.b();
                Exception exc = new Exception(th);
                logger.getClass();
                f_2.f(exc);
                return;
        }
    }

    /**
     * Sheet width minus both insets, clamped at zero: width 300 with insets 16 and 24 gives 260,
     * while width 30 with insets 20 and 20 gives 0 rather than -10.
     */
    public final int getContentWidth() {
        return Math.max(0, getSheetWidth() - ((SheetBounds) this.value).insetStart - ((SheetBounds) this.value).insetEnd);
    }

    public final int getSheetWidth() {
        return ((SheetBounds) this.value).width;
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean z) {
        ((DelegateCore) this.value).checkCloseActionMenu(menu);
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // Returns false when no menu callback is set on the toolbar.
        return ((MenuToolbar) this.value).menuBuilderCallback != null && ((MenuToolbar) this.value).menuBuilderCallback.onMenuItemSelected(menu, menuItem);
    }

    @Override
    public final void d(ed1 event) {
        ((lx) this.value).d(event);
    }

    @Override
    public final void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
        ((CascadingPopup) this.value).handler.removeCallbacksAndMessages(null);
        // Finds the hovered menu among the showing menus by reference; if it is not showing,
        // nothing is scheduled.
        int i = 0;
        int index = -1;
        while (true) {
            if (i >= ((CascadingPopup) this.value).showingMenus.size()) {
                break;
            }
            if (menu == ((PopupInfo) ((CascadingPopup) this.value).showingMenus.get(i)).menu) {
                index = i;
                break;
            }
            i++;
        }
        if (index == -1) {
            return;
        }
        int nextIndex = index + 1;
        // The entry after the hovered one, or null when the hovered menu is the last one showing.
        PopupInfo nextInfo = nextIndex < ((CascadingPopup) this.value).showingMenus.size() ? (PopupInfo) ((CascadingPopup) this.value).showingMenus.get(nextIndex) : null;
        HoverRunnable hoverRunnable = new HoverRunnable(this, nextInfo, item, menu, 0);
        // The hover action runs 200 ms later and is posted with the menu as its token, so
        // onItemHoverExit can cancel exactly this action.
        long uptimeMillis = SystemClock.uptimeMillis() + 200;
        ((CascadingPopup) this.value).handler.postAtTime(hoverRunnable, menu, uptimeMillis);
    }

    @Override
    public final Object then(TaskResult task) {
        // Ignores the task result and always returns null.
        return null;
    }

    @Override
    public final void onResponse(String str, int i, Throwable th, byte[] bArr, Map map) {
        ((AnalyticsService) this.value).handleResponse(str, i, th, bArr, map);
    }

    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        // Returns the insets unchanged, so the listener consumes none of them.
        return insets;
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        MenuToolbar toolbar = (MenuToolbar) this.value;
        // Providers are told about the change only when the overflow menu is not showing; the
        // toolbar listener below is notified either way.
        if (!(toolbar.menuView != null && toolbar.menuView.isOverflowMenuShowing())) {
            toolbar.getMenuHostHelper().onPrepareMenu(menu);
        }
        MenuBuilder.Callback callback = toolbar.menuBuilderCallback;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    /**
     * Defers the work by posting it to allContainer with the touched index and view, and returns
     * true so the touch counts as handled.
     */
    @Override
    public final boolean onTouch(View view, int i) {
        ((MenuCreatorDialogFragment) this.value).allContainer.post(new IndexedRunnable(this, i, view, 12));
        return true;
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menu) {
        Window.Callback callback = ((DelegateCore) this.value).getWindowCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        // Reports the submenu as opened even when there is no window callback.
        return true;
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public final ContentInfo getWrapped() {
        return (ContentInfo) this.value;
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public final void onItemHoverExit(MenuBuilder menu, MenuItem menuItem) {
        ((CascadingPopup) this.value).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public final void run() {
        // Starts from an empty list, so without a selected group the adapter ends up with no
        // items.
        ArrayList annotList = new ArrayList<>();
        if (((GroupAdapter) ((x_2) this.value).y).owner.selection.hasGroup()) {
            annotList = p0_2.s(((GroupAdapter) ((x_2) this.value).y).owner.pdfViewCtrl.getDoc(), ((GroupAdapter) ((x_2) this.value).y).owner.selection.getGroup());
        }
        ((GroupAdapter) ((x_2) this.value).y).items.clear();
        // The selected annotation is removed before the copy, so it is never listed among its own
        // group's items.
        annotList.remove(((GroupAdapter) ((x_2) this.value).y).owner.selectedAnnot);
        ((GroupAdapter) ((x_2) this.value).y).items.addAll(annotList);
        GroupFragment fragment = ((GroupAdapter) ((x_2) this.value).y).owner;
        boolean isEmpty = fragment.groupItems.isEmpty();
        // 0 is View.VISIBLE and 8 is View.GONE; the empty view shows only when the fragment's
        // group list has no items.
        fragment.emptyView.setVisibility(isEmpty ? 0 : 8);
        ((GroupAdapter) ((x_2) this.value).y).refresh();
        ((GroupAdapter) ((x_2) this.value).y).owner.contentView.setVisibility(0);
        ((GroupAdapter) ((x_2) this.value).y).owner.titleView.setText(((GroupAdapter) ((x_2) this.value).y).owner.selection.getGroupName());
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 5:
                // Role 5 prints the wrapped ContentInfo inside a ContentInfoCompat label; every
                // other role uses Object's default text.
                return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
            default:
                return super.toString();
        }
    }

    public final void addHeaderLine(String str) {
        // The search starts at index 1 so that a leading colon is not taken as the separator:
        // "Host: a" gives name "Host" and value "a", and ":path:/x" gives name ":path" and value
        // "/x".
        int indexOf = str.indexOf(":", 1);
        if (indexOf != -1) {
            addHeader(str.substring(0, indexOf), str.substring(indexOf + 1));
        } else if (str.startsWith(":")) {
            addHeader("", str.substring(1));
        } else {
            addHeader("", str);
        }
    }

    /**
     * Appends the pair as two list entries, name first; only the value is trimmed, and duplicate
     * names are kept.
     */
    public final void addHeader(String str, String str2) {
        ((List) this.value).add(str);
        ((List) this.value).add(str2.trim());
    }

    public final String getHeaderValue(String str) {
        // Walks name slots from the last pair backward, so the most recently added match wins:
        // with [A, 1, a, 2], looking up "A" returns "2". Returns null when no name matches.
        for (int size = ((List) this.value).size() - 2; size >= 0; size -= 2) {
            if (str.equalsIgnoreCase((String) ((List) this.value).get(size))) {
                return (String) ((List) this.value).get(size + 1);
            }
        }
        return null;
    }

    public final void removeHeader(String str) {
        // Names sit at even indexes; each match removes the name and then its value, which has
        // shifted into the same index.
        for (int i = 0; i < ((List) this.value).size(); i += 2) {
            if (str.equalsIgnoreCase((String) ((List) this.value).get(i))) {
                ((List) this.value).remove(i);
                ((List) this.value).remove(i);
                // Stepping back by 2 cancels the loop's increment, so the pair that moved down
                // into this index is checked as well.
                i -= 2;
            }
        }
    }

    // Returns the stored id and persists the following one, wrapping to 0 after Integer.MAX_VALUE.
    public final int getAndIncrementId(String str) {
        ((WorkDatabase) this.value).beginTransaction();
        int nextId;
        // The read and the write are in one transaction; endTransaction in the finally block rolls
        // the write back if anything throws before setTransactionSuccessful.
        try {
            Long storedId = ((WorkDatabase) this.value).preferenceDao().getLongValue(str);
            // A missing key counts as 0; a stored 41 returns 41 and stores 42, while a stored
            // Integer.MAX_VALUE stores 0.
            nextId = storedId != null ? storedId.intValue() : 0;
            int newId = nextId != Integer.MAX_VALUE ? nextId + 1 : 0;
            PreferenceDao dao = ((WorkDatabase) this.value).preferenceDao();
            dao.insertPreference(new Preference(str, (long) newId));
            ((WorkDatabase) this.value).setTransactionSuccessful();
        } finally {
            ((WorkDatabase) this.value).endTransaction();
        }
        return nextId;
    }

    // Restarts the counter when the id falls outside [0, i].
    public final int nextJobSchedulerId(int i) {
        int id;
        // The class-wide lock serializes id allocation across all instances in this process.
        synchronized (TaggedWrapper.class) {
            id = getAndIncrementId("next_job_scheduler_id");
            // An id outside 0..i restarts the sequence: this call returns 0 and stores 1, so the
            // next call returns 1. With i = 1000 and a stored 1001, the call returns 0 instead of
            // 1001.
            if (id < 0 || id > i) {
                PreferenceDao dao = ((WorkDatabase) this.value).preferenceDao();
                dao.insertPreference(new Preference("next_job_scheduler_id", 1L));
                id = 0;
            }
        }
        return id;
    }

    public final void getService(ConnectionOutcome outcome) {
        // Only status code 0 leads to a service request; any other outcome is passed to the
        // failure listener when one is set.
        if (outcome.statusCode == 0) {
            ServiceClient client = (ServiceClient) this.value;
            // The request carries no scopes and an empty extras bundle.
            Collection scopes = Collections.emptySet();
            Bundle bundle = new Bundle();
            ServiceRequest request = new ServiceRequest(client.serviceId);
            request.callingPackage = client.context.getPackageName();
            request.extraArgs = bundle;
            if (scopes != null) {
                request.scopes = (Scope[]) scopes.toArray(new Scope[scopes.size()]);
            }
            request.defaultFeatures = ServiceClient.DEFAULT_FEATURES;
            request.apiFeatures = client.getApiFeatures();
            try {
                // The broker is read and used under serviceBrokerLock; when it is null the call is
                // only logged and no request is sent.
                synchronized (client.serviceBrokerLock) {
                    ServiceBroker broker = client.serviceBroker;
                    if (broker != null) {
                        // The callbacks capture the disconnect count at the time of the request.
                        broker.getService(new ServiceCallbacks(client, client.disconnectCount.get()), request);
                    } else {
                        Log.w("GmsClient", "mServiceBroker is null, client disconnected");
                    }
                }
            } catch (DeadObjectException e10) {
                Log.w("GmsClient", "IGmsServiceBroker.getService failed", e10);
                Handler handler = client.handler;
                handler.sendMessage(handler.obtainMessage(6, client.disconnectCount.get(), 3));
            } catch (SecurityException e11) {
                throw e11;
            } catch (RemoteException | RuntimeException e12) {
                Log.w("GmsClient", "IGmsServiceBroker.getService failed", e12);
                int count = client.disconnectCount.get();
                InitResultCallback callback = new InitResultCallback(client, 8, null, null);
                Handler handler2 = client.handler;
                handler2.sendMessage(handler2.obtainMessage(1, count, -1, callback));
            }
        } else {
            ConnectionFailedListener listener = ((ServiceClient) this.value).connectionFailedListener;
            if (listener != null) {
                listener.onConnectionFailed(outcome);
            }
        }
    }

    public TaggedWrapper(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(materialButtonToggleGroup, 11);
    }

    public TaggedWrapper(AnalyticsContext analyticsContext) {
        this.type = 9;
        ThemeAttributes.checkNotNull(analyticsContext);
        this.value = analyticsContext;
    }

    public TaggedWrapper(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.type = 6;
        // From API 25 the platform-backed InputContentInfoImpl is used; older versions fall back
        // to c_2.
        if (Build.VERSION.SDK_INT >= 25) {
            this.value = new InputContentInfoImpl(uri, clipDescription, uri2);
        } else {
            this.value = new androidx.activity.result.c_2(uri, clipDescription, uri2, 9, 0);
        }
    }

    public TaggedWrapper(ContentInfo contentInfo) {
        this.type = 5;
        // Rejects a null ContentInfo with a NullPointerException before it is stored.
        contentInfo.getClass();
        this.value = (ContentInfo) contentInfo;
    }

    public TaggedWrapper(FrameLayout frameLayout) {
        this.type = 19;
        ThemeColors palette = ThemeColors.fromContext(frameLayout.getContext());
        int background = palette.backgroundColor;
        int text = palette.textColor;
        int accent = palette.accentColor;
        int icon = palette.iconColor;
        int secondaryText = palette.secondaryTextColor;
        // The scheme reuses the background color for two slots and the text color for five, all
        // taken from the theme palette of the frame's context.
        this.value = new ColorSchemeView(frameLayout.getContext(), new ColorScheme(background, background, text, accent, icon, secondaryText, text, text, text, text, background));
        // The horizontal padding is 24 converted by g2_2.o for the frame's context; the view is
        // then added as a child of the frame.
        int padding = (int) g2_2.o(frameLayout.getContext(), 24.0f);
        ((ColorSchemeView) this.value).setPadding(padding, 0, padding, 0);
        frameLayout.addView((ColorSchemeView) this.value);
    }

    public TaggedWrapper(SheetBounds sideSheetBehavior) {
        this.type = 12;
        this.value = sideSheetBehavior;
    }

    /**
     * Checks a header pair without storing it, throwing on the first bad character together with
     * its hex code and index.
     */
    public static void validateHeader(String str, String str2) {
        if (str == null) {
            throw new NullPointerException("name == null");
        }
        if (str.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            // Name characters must lie in 33..126, so spaces and control characters fail: "X Id"
            // fails at index 1 with 0x20.
            if (charAt <= ' ' || charAt >= 127) {
                throw new IllegalArgumentException(HttpUtil.format("Unexpected char %#04x at %d in header name: %s", Integer.valueOf(charAt), Integer.valueOf(i), str));
            }
        }
        if (str2 == null) {
            throw new NullPointerException(CommonHelpers.concatThree("value for name ", str, " == null"));
        }
        int length2 = str2.length();
        for (int i2 = 0; i2 < length2; i2++) {
            char charAt2 = str2.charAt(i2);
            // Values also allow space and tab but no other control character: "a\tb" passes, while
            // "a\nb" fails at index 1 with 0x0a.
            if ((charAt2 <= 31 && charAt2 != '\t') || charAt2 >= 127) {
                throw new IllegalArgumentException(HttpUtil.format("Unexpected char %#04x at %d in %s value: %s", Integer.valueOf(charAt2), Integer.valueOf(i2), str, str2));
            }
        }
    }
}
