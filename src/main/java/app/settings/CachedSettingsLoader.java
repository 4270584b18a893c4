/*
 * Adapts one object, held in target, to many callback and helper roles. Which role applies depends
 * on the constructor used. Most methods cast target to the single type they need, so calling a
 * method on an instance built for another target type fails with a ClassCastException. The state
 * field picks the branch in reportError, accept and toString. The roles include reading a cached
 * JSON settings file, building a string map from a cursor, choosing an instantiator for a type
 * token, forwarding toolbar menu events and sizing a memory cache.
 */
package app.settings;

import a7.e_2;
import a7.n_2;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ActionMenuView;
import androidx.lifecycle.MutableLiveData;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.core.view.GestureDetectorCompat;

import app.annotation.AnnotUtils;
import app.common.Utils;
import app.context.ContextHolder;
import app.files.FileScanner;
import app.image.ImageRequest;
import app.loader.LoaderHost;
import app.print.PrintUtils;
import app.render.RenderThread;
import toolbarview.ToolbarView;
import app.viewer.ImageHost;
import app.visibility.VisibilityController;

import com.google.android.gms.internal.ads.dw0;
import com.google.android.gms.internal.ads.i6_2;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.measurement.u_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.reflect.TypeToken;
import com.dradano.allfilesreader.persistent.FavouriteDao2;
import com.dradano.allfilesreader.persistent.RecentFileDao_Impl;
import com.soldebex.pdf.utils.m0_2;

import profile.DiagnosticsListener;

import i4.f_2;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Scanner;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.view.menu.MenuBuilder;

import org.json.JSONObject;

import r9.f0_2;
import r9.k_2;

public final class CachedSettingsLoader implements MenuPresenter.Callback, DiagnosticsListener, dw0, f_2, n_2, io.reactivex.rxjava3.functions.Consumer, io.reactivex.rxjava3.functions.Function, ActionMenuView.OnMenuItemClickListener {
    /**
     * Set once by a constructor. It must be a Context for cacheFile, a Map for createInstantiator
     * and for toString in state 16, and an ImageHost for accept outside states 18 and 19.
     */
    public final Object target;
    /**
     * The no-argument constructor sets 2, the AnnotUtils one 4, the gesture ones 5 and the int one
     * 23; otherwise the caller supplies it.
     */
    public int state;

    public CachedSettingsLoader() {
        this.state = 2;
        this.target = new ArrayDeque();
    }

    @Override
    public final void onResult(int n10, Object object) {
        Utils.logger.onResult(n10, object);
        ((ProfileInstallReceiver)this.target).setResultCode(n10);
    }

    public final void reportError(Throwable throwable) {
        // State 18 wraps the throwable in a RuntimeException and every other state wraps it in a
        // plain Exception; both call f_2.b() before f_2.f.
        switch (this.state) {
            default: {
                com.soldebex.pdf.utils.f_2.b();
                com.soldebex.pdf.utils.f_2.f(new Exception(throwable));
                return;
            }
            case 18: {
                com.soldebex.pdf.utils.f_2.b();
                com.soldebex.pdf.utils.f_2.f(new RuntimeException(throwable));
                return;
            }
        }
    }

    @Override
    public final void onProfileCompressed() {
        Log.d((String)"ProfileInstaller", (String)"DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final void accept(Object object) {
        // States 18 and 19 treat the object as a Throwable for reportError. Every other state
        // wraps a File or a Bitmap in a new ImageRequest and posts it to the host's LiveData;
        // setValue must run on the main thread.
        switch (this.state) {
            default: {
                boolean isFile = object instanceof File;
                Object host = this.target;
                MutableLiveData<Object> liveData;
                ImageRequest imageRequest;
                if (isFile) {
                    liveData = ((ImageHost)host).liveData;
                    File file = (File)object;
                    imageRequest = new ImageRequest();
                    imageRequest.file = file;
                } else {
                    // Any object that is neither a File nor a Bitmap returns without touching the
                    // LiveData.
                    if (!(object instanceof Bitmap)) return;
                    liveData = ((ImageHost)host).liveData;
                    Bitmap bitmap = (Bitmap)object;
                    imageRequest = new ImageRequest();
                    imageRequest.bitmap = bitmap;
                }
                liveData.setValue(imageRequest);
                return;
            }
            case 19: {
                this.reportError((Throwable)object);
                return;
            }
            // Case 18 has no body, so it leaves the switch and reaches the same reportError call
            // below that case 19 makes.
            case 18: 
        }
        this.reportError((Throwable)object);
    }

    public CachedSettingsLoader(Context context) {
        // The computed byte count goes to the int constructor, so this instance gets state 23.
        this(memoryCacheSize(context));
    }

    // A seventh of the app's memory class, in bytes; the large class is used when the app requests a large heap.
    private static int memoryCacheSize(Context context) {
        // Reading this field makes sure f0_2 is initialised.
        StringBuilder sharedBuilder = f0_2.a;
        ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
        // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP.
        boolean largeHeap = (context.getApplicationInfo().flags & 0x100000) != 0;
        int memoryClass = largeHeap ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
        // Multiplying in long prevents int overflow at a memory class of 2048 MB and above. For
        // example, 256 MB gives 268435456 / 7 = 38347922 bytes.
        return (int)(memoryClass * 1048576L / 7L);
    }

    /**
     * Records the milliseconds elapsed since the start timestamp l10, along with n10.
     */
    @Override
    public final void e(long l10, int n10) {
        ((LoaderHost)this.target).metrics.record(System.currentTimeMillis() - l10, n10);
    }

    @Override
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean bl) {
        // Closing a submenu also closes its root menu, without closing all menus, before the outer
        // callback is told.
        if (menuBuilder instanceof SubMenuBuilder) {
            menuBuilder.getRootMenu().close(false);
        }
        MenuPresenter.Callback menuCallback = ((androidx.appcompat.widget.n_2)this.target).getCallback();
        if (menuCallback != null) {
            menuCallback.onCloseMenu(menuBuilder, bl);
        }
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        // When the menu is the target's own y() menu, nothing is done. Any other menu must be a
        // SubMenuBuilder, or the cast below throws.
        if (menuBuilder == (((androidx.appcompat.widget.n_2)this.target).y())) {
            return false;
        }
        ((androidx.appcompat.widget.n_2)this.target).U(((SubMenuBuilder)menuBuilder).getItem().getItemId());
        MenuPresenter.Callback menuCallback = ((androidx.appcompat.widget.n_2)this.target).getCallback();
        if (menuCallback != null) {
            return menuCallback.onOpenSubMenu(menuBuilder);
        }
        return false;
    }

    /**
     * The view is set to GONE (8) only while it has a parent, but the controller state is reset to
     * 0 in every case.
     */
    public final void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((VisibilityController)this.target).setState(0);
    }

    /**
     * Ignores its argument and always returns the result of Utils.forResult(true).
     */
    @Override
    public final i4.n_2 d(Object object) {
        return Utils.forResult(true);
    }

    /**
     * Returns null when the file is missing or when reading or parsing fails. An empty file yields
     * "", which JSONObject rejects, so it too ends in the catch and returns null.
     */
    public final JSONObject readCachedSettings() {
        // Levels 3 and 2 are Log.DEBUG and Log.VERBOSE.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        JSONObject jSONObject = null;
        FileInputStream stream = null;
        try {
            File file = this.cacheFile();
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
            } else {
                stream = new FileInputStream(file);
                // The "\\A" delimiter matches only at the input start, so next() returns the whole
                // stream as one token.
                Scanner scanner = new Scanner(stream).useDelimiter("\\A");
                String string = scanner.hasNext() ? scanner.next() : "";
                jSONObject = new JSONObject(string);
            }
        }
        catch (Exception exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", exception);
        }
        finally {
            // Runs even when the file never existed, in which case stream is still null.
            Utils.closeQuietly(stream, "Error while closing settings cache file.");
        }
        return jSONObject;
    }

    /**
     * Builds the path from the Context held in target. It creates the directory on demand and,
     * when mkdirs fails, passes null as the parent.
     */
    public final File cacheFile() {
        File file;
        File file2 = ((Context)this.target).getFilesDir();
        File file3 = file = new File(file2, ".com.google.firebase.crashlytics");
        if (!file.exists()) {
            file3 = file;
            if (!file.mkdirs()) {
                Log.w((String)"FirebaseCrashlytics", (String)"Couldn't create file", null);
                file3 = null;
            }
        }
        return new File((File)file3, (String)"com.crashlytics.settings.json");
    }

    /**
     * Logs the code n10, the elapsed milliseconds since l10 and the message, with the two
     * remaining arguments null.
     */
    @Override
    public final void g(long l10, int n10, String string) {
        ((LoaderHost)this.target).metrics.log(n10, System.currentTimeMillis() - l10, null, null, string);
    }

    /**
     * Queries with the columns in i3_2.h; column 0 becomes the key and column 1 the value. A later
     * row with a duplicate key overwrites the earlier one.
     */
    public final Object readCursorMap() {
        i3_2 cursorQuery = (i3_2)this.target;
        Cursor cursor = cursorQuery.a.query(cursorQuery.b, i3_2.h, null, null, null);
        if (cursor == null) {
            // A null cursor or zero rows yields an immutable empty map.
            return Collections.emptyMap();
        }
        Map map;
        try {
            int count = cursor.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            // Up to 256 rows use an ArrayMap sized to the count. Larger results use a HashMap with load
            // factor 1.0, so count entries fit without a resize.
            if (count <= 256) {
                map = new androidx.collection.ArrayMap(count);
            } else {
                map = new HashMap(count, 1.0f);
            }
            while (cursor.moveToNext()) {
                map.put(cursor.getString(0), cursor.getString(1));
            }
        }
        finally {
            // Closes the cursor on every path, including the early return for zero rows.
            cursor.close();
        }
        return map;
    }

    public final void setIcon(Drawable drawable2) {
        // A null drawable leaves the button's current image in place.
        if (drawable2 != null) {
            ((FloatingActionButton)this.target).setImageDrawable(drawable2);
        }
    }

    @Override
    public final String toString() {
        switch (this.state) {
            default: {
                return super.toString();
            }
            case 16: 
        }
        // Only state 16 prints the map in target; every other state uses Object's default form.
        return ((Map)this.target).toString();
    }

    public CachedSettingsLoader(AnnotUtils annotUtils) {
        this.state = 4;
        this.target = annotUtils;
    }

    /**
     * Returns a new, empty, insertion-ordered map on each call.
     */
    @Override
    public final Object n() {
        return new LinkedHashMap();
    }

    /**
     * Both lookups are passed to PrintUtils.throwIfObjectNotNull before any constructor is
     * searched. The class's own no-argument constructor wins first, made accessible if needed. A
     * type with none, such as an interface, falls through to the defaults below.
     */
    public final n_2 createInstantiator(TypeToken token) {
        Type type = token.getType();
        Map map = (Map)this.target;
        PrintUtils.throwIfObjectNotNull(map.get(type));
        Class class_ = token.getRawType();
        PrintUtils.throwIfObjectNotNull(map.get(class_));
        n_2 objectConstructor = null;
        u_2 defaultConstructor = null;
        try {
            Constructor constructor = class_.getDeclaredConstructor();
            if (!constructor.isAccessible()) {
                constructor.setAccessible(true);
            }
            defaultConstructor = new u_2(this, constructor, 25);
        }
        catch (NoSuchMethodException noSuchMethodException) {
            // no no-argument constructor; fall back to the collection and map defaults below
        }
        if (defaultConstructor != null) {
            return defaultConstructor;
        }
        if (Collection.class.isAssignableFrom(class_)) {
            // Subtypes are tested before their supertypes, because a SortedSet or an EnumSet is
            // also a Set. For example, List<String> matches none of SortedSet, EnumSet, Set or
            // Queue and gets a7.d_2(1).
            objectConstructor = SortedSet.class.isAssignableFrom(class_) ? new FileScanner(this, 17) : (EnumSet.class.isAssignableFrom(class_) ? new u_2(this, type, 26) : (Set.class.isAssignableFrom(class_) ? new FavouriteDao2(this, 17) : (Queue.class.isAssignableFrom(class_) ? new m0_2(this) : new a7.d_2(1))));
        } else if (Map.class.isAssignableFrom(class_)) {
            // The order is ConcurrentNavigableMap, then ConcurrentMap, then SortedMap. For a plain
            // map, a parameterized key type that is not a String picks a state-15
            // CachedSettingsLoader. Map<String, Integer> and raw maps pick RenderThread instead.
            objectConstructor = ConcurrentNavigableMap.class.isAssignableFrom(class_) ? new e_2(1) : (ConcurrentMap.class.isAssignableFrom(class_) ? new a7.d_2(0) : (SortedMap.class.isAssignableFrom(class_) ? new e_2(0) : ((type instanceof ParameterizedType) && !String.class.isAssignableFrom(TypeToken.get(((ParameterizedType)type).getActualTypeArguments()[0]).getRawType()) ? new CachedSettingsLoader(this, 15) : new RenderThread(this, 15))));
        }
        if (objectConstructor != null) return objectConstructor;
        // Used when the type is neither a collection nor a map and declares no no-argument
        // constructor.
        return new RecentFileDao_Impl(this, class_, type);
    }

    public CachedSettingsLoader(int n10) {
        this.state = 23;
        this.target = new k_2(n10);
    }

    /**
     * The caller's state value decides how reportError, accept and toString behave.
     */
    public CachedSettingsLoader(Object object, int n10) {
        this.state = n10;
        this.target = object;
    }

    @Override
    public final Object apply(Object object) {
        // Reads the context from the holder's reference at call time and returns what i6_2.d
        // produces for it and the File.
        return i6_2.d((Context)((ContextHolder)this.target).contextReference.get(), (File)object);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem object) {
        // Listeners are asked in list order, and the first to return true stops the loop. A null
        // list, or no listener consuming the click, returns false.
        ArrayList arrayList = ((ToolbarView)this.target).clickListeners;
        if (arrayList != null) {
            for (Toolbar.OnMenuItemClickListener listener : (ArrayList<Toolbar.OnMenuItemClickListener>)arrayList) {
                if (listener.onMenuItemClick(object)) {
                    return true;
                }
            }
        }
        return false;
    }

    public CachedSettingsLoader(Context context, android.view.GestureDetector.OnGestureListener listener) {
        this.state = 5;
        this.target = new GestureDetectorCompat(context, listener);
    }

    public CachedSettingsLoader(Context context, android.view.GestureDetector.OnGestureListener listener, int n10) {
        // The int argument is ignored.
        this(context, listener);
    }
}
