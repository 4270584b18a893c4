/*
 * Packs several unrelated Android callbacks into one class: each instance holds a kind code and a
 * single target object, and every callback casts target to the one type it works on. The
 * constructors decide what target is. They either build it from the kind (a main-looper Handler, a
 * LinkedHashSet, an ArrayList or a GestureDetector) or take it from the caller. Only
 * onApplyWindowInsets reads kind after construction. The other methods assume the caller paired
 * the right target with the right callback, and a mismatched target fails with a
 * ClassCastException at the cast.
 */
package app.dispatch;

import accessibility.ViewCommand;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import appcompat.DelegateCore;
import appcompat.PanelState;

import com.soldebex.common.PDFNetException;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.Page;
import com.soldebex.pdf.q0_2;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.utils.f_2;
import com.soldebex.pdf.utils.g2_2;
import com.soldebex.sdf.Obj;

import compat.ObjectUtils;

import coordinator.InsetsCoordinatorLayout;

import crashlytics.CrashHandler;
import crashlytics.TaskUtils;
import crashlytics.UncaughtExceptionTask;

import events.StateListener;

import itemclick.ItemClickListener;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import layout.InsetTracker;

import measurement.EventLogger;
import measurement.EventService;
import measurement.LogChannel;
import measurement.MeasurementLogger;
import measurement.MeasurementRuntime;
import measurement.ServiceHolder;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import menu.MenuPresenterCallback;
import menu.PendingEvent;

import menueditor.AddItemClickListener;
import menueditor.MenuCreatorDialogFragment;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import schema.CrashContext;

import sync.SyncController;

import tasks.PendingTask;

import viewcompat.InsetsImpl;
import viewcompat.InsetsListener;
import viewcompat.ViewCallback;
import viewcompat.ViewFlags;
import viewcompat.ViewRegistry;
import viewcompat.WindowInsetsWrapper;

public final class ActionDispatcher implements InsetsListener, MenuPresenterCallback, ViewCallback, ViewCommand,
        EventLogger, Consumer, ItemClickListener, Action {

    /**
     * Fixed at construction; it picks how the int constructor fills target and which branch
     * onApplyWindowInsets takes.
     */
    public final int kind;
    /**
     * The one object all callbacks act on; it stays null for kind 8 and must match the type each
     * called method casts it to.
     */
    public Object target = null;

    /**
     * Builds target from the kind alone: 7 gives an asynchronous main-looper Handler, 8 leaves
     * target null, 20 gives a LinkedHashSet (the Set that removeListener expects), and every other
     * value, 0 included, gives an ArrayList.
     */
    public ActionDispatcher(int i) {
        this.kind = i;
        switch (i) {
            case 7:
                // Asynchronous handler on the main looper; below API 28 the hidden constructor is used via reflection
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = Handler.createAsync(mainLooper);
                } else {
                    try {
                        handler = Handler.class
                                .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // Missing-method, access or instantiation failures fall back to an
                        // ordinary Handler on the same looper, so construction still yields a
                        // working but synchronous handler.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // An exception thrown inside the reflected constructor arrives wrapped;
                        // its cause is rethrown unchanged when it is a RuntimeException or Error,
                        // and a checked cause is wrapped in a RuntimeException.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.target = handler;
                return;
            case 8:
                return;
            case 20:
                this.target = new LinkedHashSet();
                return;
            default:
                this.target = new ArrayList();
                return;
        }
    }

    /**
     * Fixes kind at 4 and wraps a GestureDetector built with a null Handler argument.
     */
    public ActionDispatcher(Context context, GestureDetector.OnGestureListener listener) {
        this.kind = 4;
        this.target = new GestureDetector(context, listener, null);
    }

    /**
     * Lets the caller supply both target and kind; nothing checks that they fit together.
     */
    public ActionDispatcher(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public boolean closeDrawer(View view) {
        // Closes only a drawer child with nonzero gravity (gravity 0 marks plain content) whose
        // lock mode isn't 2, DrawerLayout's locked-open mode; true is returned only when a close
        // was requested.
        if (view.getLayoutParams() instanceof DrawerLayout.LayoutParams && ((DrawerLayout.LayoutParams) view.getLayoutParams()).gravity != 0 && ((DrawerLayout) target).getDrawerLockMode(view) != 2) {
            ((DrawerLayout) target).closeDrawer(view);
            return true;
        }
        return false;
    }

    @Override
    public void accept(Object obj) {
        // The argument must be a Throwable; it is wrapped in a new Exception before being passed
        // to f_2.f.
        Throwable th = (Throwable) obj;
        f_2 logger = f_2.b();
        logger.getClass();
        f_2.f(new Exception(th));
    }

    @Override
    public void selectMenuItem(MenuBuilder menu, boolean allClosed) {
        // Panels are matched by their own menu, so a submenu is looked up through its root;
        // isSubMenu records which case applied.
        MenuBuilder root = menu.getRootMenu();
        boolean isSubMenu = root != menu;
        DelegateCore delegate = (DelegateCore) target;
        if (isSubMenu) {
            menu = root;
        }
        PanelState[] panels = delegate.panels;
        int length = panels != null ? panels.length : 0;
        // Linear scan for the first panel holding that menu; null entries are skipped, and with no
        // panels array the length is 0, panel ends null and nothing is closed.
        int i = 0;
        PanelState panel;
        while (true) {
            if (i < length) {
                panel = panels[i];
                if (panel == null || panel.menu != menu) {
                    i++;
                } else {
                    break;
                }
            } else {
                panel = null;
                break;
            }
        }
        if (panel != null) {
            DelegateCore current = (DelegateCore) target;
            // For a submenu the panel-closed callback runs with the root menu first, then the
            // panel is closed with true whatever allClosed says; a top-level menu passes allClosed
            // through.
            if (isSubMenu) {
                current.callPanelClosed(panel.featureId, panel, root);
                ((DelegateCore) target).closePanel(panel, true);
                return;
            }
            current.closePanel(panel, allClosed);
        }
    }

    /**
     * A non-empty name is wrapped in a PendingEvent and queued on the service's scheduler instead
     * of being handled inline.
     */
    @Override
    public void logEvent(String name, Bundle bundle) {
        // TextUtils.isEmpty is true for both null and "", so such names are never queued; an error
        // is logged when a runtime exists, otherwise the event is dropped silently.
        if (TextUtils.isEmpty(name)) {
            MeasurementRuntime runtime = ((EventService) target).runtime;
            if (runtime != null) {
                MeasurementRuntime.checkInitialized(runtime.logger);
                runtime.logger.errorLog.logWithArg("AppId not known when logging event", "_err");
                return;
            }
            return;
        }
        ((EventService) target).getScheduler().post(new PendingEvent(this, name, bundle));
    }

    /**
     * Position i is passed to the add-item listener. When the popup's menu is a MenuBuilder,
     * MenuPopupHelper shows it with icons forced on. Otherwise show() is the fallback.
     */
    @Override
    public void showPopupMenu(RecyclerView recyclerView, View view, int i) {
        MenuCreatorDialogFragment fragment = (MenuCreatorDialogFragment) target;
        int defaultIndex = MenuCreatorDialogFragment.DEFAULT_INDEX;
        fragment.getClass();
        androidx.appcompat.widget.PopupMenu popupMenu = new androidx.appcompat.widget.PopupMenu(view.getContext(), view);
        // The item listener is created per popup and captures the fragment and position i, so a
        // click reports the row this popup was opened from.
        popupMenu.inflate(R.menu.menu_editor_add_item);
        popupMenu.setOnMenuItemClickListener(new AddItemClickListener(fragment, i));
        Object popupMenuModel = popupMenu.getMenu();
        if (popupMenuModel instanceof MenuBuilder) {
            // Shows the menu with its icons
            MenuPopupHelper helper = new MenuPopupHelper(view.getContext(), (MenuBuilder) popupMenuModel, view);
            helper.setForceShowIcon(true);
            helper.show();
            return;
        }
        popupMenu.show();
    }

    @Override
    public final void run() {
        // A null target makes the whole pass a no-op.
        PDFDoc pDFDoc = (PDFDoc) target;
        if (pDFDoc != null) {
            boolean isLockedByCurrentThread = false;
            try {
                try {
                    // The flag is set only after X() returns, so g2_2.a1 runs exactly once when
                    // X() succeeded, on the normal path and when a Throwable escapes alike.
                    pDFDoc.X();
                    isLockedByCurrentThread = true;
                    // Removes the user crop entry from every page
                    q0_2 it = pDFDoc.D();
                    while (it.hasNext()) {
                        Page next = it.next();
                        // A PDFNetException on one page is swallowed so the loop goes on to the
                        // next page.
                        try {
                            Obj pageObj = next.i();
                            if (pageObj.c("TRN_UserCrop") != null) {
                                pageObj.b("TRN_UserCrop");
                            }
                        } catch (PDFNetException e) {
                        }
                    }
                } catch (PDFNetException e) {
                    // A PDFNetException from X() or the page iteration ends the pass and goes to
                    // f_2.g with the tag "USER_CROP"; execution then reaches the flag check below.
                    f_2.b().getClass();
                    f_2.g(e, "USER_CROP");
                }
            } catch (Throwable th) {
                if (isLockedByCurrentThread) {
                    g2_2.a1(pDFDoc);
                }
                // Rethrown after g2_2.a1 so unchecked failures still reach the caller.
                throw th;
            }
            if (isLockedByCurrentThread) {
                g2_2.a1(pDFDoc);
            }
        }
    }

    /**
     * Runs on the crashing thread and blocks it until the crash task has finished.
     */
    public final void handleUncaughtException(CrashContext crashContext, Thread thread, Throwable th) {
        CrashHandler handler = (CrashHandler) this.target;
        // Locking the CrashHandler makes crashes arriving from several threads at once get handled
        // one after another.
        synchronized (handler) {
            String format = String.format("Handling uncaught exception \"%s\" from thread %s", th, thread.getName());
            // Level 3 is Log.DEBUG, so the text is always formatted but printed only when debug
            // logging is enabled for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", format, null);
            }
            // Taken before the task is queued, so the time marks when handling began, not when the
            // worker picked it up.
            long currentTimeMillis = System.currentTimeMillis();
            PendingTask task = handler.backgroundWorker.submit(new UncaughtExceptionTask(handler, currentTimeMillis, th, thread, crashContext));
            try {
                // Blocks until the background task completes; an Exception while waiting is logged
                // and not rethrown.
                TaskUtils.await(task);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    /**
     * Starts a sync for the current item's id with 0 as the third argument and the given flag;
     * with no current item nothing happens.
     */
    public final void syncState(boolean enabled) {
        SyncController controller = (SyncController) this.target;
        if (controller.source.getCurrent() != null) {
            String id = controller.source.getCurrent().getId();
            SyncController.start(controller, id, 0, enabled);
        }
    }

    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        // Kind 0 leaves everything alone, kind 3 updates an InsetsCoordinatorLayout and any other
        // kind feeds an InsetTracker; each branch returns the insets object it received.
        switch (this.kind) {
            case 0:
                break;
            case 3:
                InsetsCoordinatorLayout layout = (InsetsCoordinatorLayout) this.target;
                // Equal insets skip all work, the relayout included.
                if (!ObjectUtils.equal(layout.lastInsets, insets)) {
                    layout.lastInsets = insets;
                    // Example: a top inset of 24 turns the status-bar background on and keeps
                    // drawing enabled, while a top inset of 0 on a layout without a background
                    // sets willNotDraw so its own drawing is skipped.
                    boolean hasTopInset = insets.getTopInset() > 0;
                    layout.drawStatusBarBackground = hasTopInset;
                    layout.setWillNotDraw(!hasTopInset && layout.getBackground() == null);
                    InsetsImpl impl = insets.impl;
                    if (!impl.isConsumed()) {
                        int childCount = layout.getChildCount();
                        int i = 0;
                        while (true) {
                            if (i >= childCount) {
                                break;
                            }
                            View childAt = layout.getChildAt(i);
                            WeakHashMap registry = ViewRegistry.registry;
                            if (ViewFlags.fitsSystemWindows(childAt) && ((CoordinatorLayout.LayoutParams) childAt.getLayoutParams()).getBehavior() != null && impl.isConsumed()) {
                                break;
                            }
                            i++;
                        }
                    }
                    // Reached only when the insets changed.
                    layout.requestLayout();
                }
                break;
            default:
                InsetTracker tracker = (InsetTracker) this.target;
                // Only bottom, left and right are copied, and the top inset is ignored;
                // applyInsets comes after all three assignments so it sees the new values.
                tracker.bottomInset = insets.getBottomInset();
                tracker.leftInset = insets.getLeftInset();
                tracker.rightInset = insets.getRightInset();
                tracker.applyInsets();
                return insets;
        }
        return insets;
    }

    /**
     * Routes by level i: 1 goes to debug, 2 to error, 4 to verbose, 5 to warning, and any other
     * value, 3 included, to info.
     */
    public void logMessage(int i, String message, List args, boolean isService, boolean isLocal) {
        LogChannel channel;
        switch (i) {
            case 1: {
                MeasurementRuntime runtime = (MeasurementRuntime) ((ServiceHolder) target).owner;
                MeasurementLogger logger = runtime.logger;
                // Every branch checks that the logger is initialized before reading a channel from
                // it.
                MeasurementRuntime.checkInitialized(logger);
                channel = logger.debugLog;
                break;
            }
            case 2: {
                MeasurementRuntime runtime = (MeasurementRuntime) ((ServiceHolder) target).owner;
                // For levels 2 and 5 isService wins first, then a false isLocal selects the remote
                // channel, and only a local non-service message reaches the plain channel.
                if (isService) {
                    MeasurementLogger logger = runtime.logger;
                    MeasurementRuntime.checkInitialized(logger);
                    channel = logger.serviceErrorLog;
                    break;
                } else if (!isLocal) {
                    MeasurementLogger logger = runtime.logger;
                    MeasurementRuntime.checkInitialized(logger);
                    channel = logger.remoteErrorLog;
                    break;
                } else {
                    MeasurementLogger logger = runtime.logger;
                    MeasurementRuntime.checkInitialized(logger);
                    channel = logger.errorLog;
                    break;
                }
            }
            // The default label matches only values without their own case, so placing it before 4
            // and 5 changes nothing; every branch ends in break, so none falls through.
            default: {
                MeasurementRuntime runtime = (MeasurementRuntime) ((ServiceHolder) target).owner;
                MeasurementLogger logger = runtime.logger;
                MeasurementRuntime.checkInitialized(logger);
                channel = logger.infoLog;
                break;
            }
            case 4: {
                MeasurementRuntime runtime = (MeasurementRuntime) ((ServiceHolder) target).owner;
                MeasurementLogger logger = runtime.logger;
                MeasurementRuntime.checkInitialized(logger);
                channel = logger.verboseLog;
                break;
            }
            case 5: {
                MeasurementRuntime runtime = (MeasurementRuntime) ((ServiceHolder) target).owner;
                if (isService) {
                    MeasurementLogger logger = runtime.logger;
                    MeasurementRuntime.checkInitialized(logger);
                    channel = logger.serviceWarningLog;
                    break;
                } else if (!isLocal) {
                    MeasurementLogger logger = runtime.logger;
                    MeasurementRuntime.checkInitialized(logger);
                    channel = logger.remoteWarningLog;
                    break;
                } else {
                    MeasurementLogger logger = runtime.logger;
                    MeasurementRuntime.checkInitialized(logger);
                    channel = logger.warningLog;
                    break;
                }
            }
        }
        // Chooses the channel call by argument count: one to three arguments use the matching
        // argument-taking call, while an empty list or a longer one, say four items, logs the
        // message alone and drops the arguments.
        int size = args.size();
        if (size == 1) {
            channel.logWithArg(message, args.get(0));
        } else if (size == 2) {
            channel.logWithTwoArgs(args.get(0), args.get(1), message);
        } else if (size != 3) {
            channel.log(message);
        } else {
            channel.logWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
        }
    }

    @Override
    public final boolean onMenuStateChanged(MenuBuilder menu) {
        // Only the root menu triggers the notice, and only when the delegate has an action bar.
        if (menu == menu.getRootMenu() && ((DelegateCore) target).hasActionBar) {
            Window.Callback callback = ((DelegateCore) target).getWindowCallback();
            if (callback != null && !((DelegateCore) target).isDestroyed) {
                // 108 is AppCompat's support action bar feature id; a missing callback or a
                // destroyed delegate suppresses the notice, and the method returns true either
                // way.
                callback.onMenuOpened(108, menu);
            }
        }
        return true;
    }

    /**
     * Locks this dispatcher rather than the set; target must be a Set such as the LinkedHashSet
     * built for kind 20, and removing an absent listener leaves the set unchanged.
     */
    public synchronized void removeListener(StateListener listener) {
        ((Set) this.target).remove(listener);
    }
}
