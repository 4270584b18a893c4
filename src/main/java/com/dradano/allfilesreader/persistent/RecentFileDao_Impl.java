/*
 * Provides several unrelated services from four untyped fields: a recent-files data access layer
 * over AppDatabase, a job that saves a toolbar and its items and reports through an emitter, a
 * queue that runs submitted callables one after another on an executor, a chain of name-to-value
 * scopes linked to a parent through host, and a creator of no-argument instances. Each constructor
 * decides what the four fields hold, and each method casts them back to the types it expects.
 * Calling a method on an instance built by a different constructor makes one of those casts throw
 * ClassCastException.
 */
package com.dradano.allfilesreader.persistent;

import a7.n_2;
import a7.q_2;
import a7.r_2;
import a7.s_2;
import a7.t_2;

import android.content.Context;
import android.database.Cursor;
import android.util.SparseArray;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.measurement.u_2;
import com.soldebex.pdf.widget.toolbar.data.ToolbarDatabase;

import d6.y0_2;

import i4.k_2;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import k1.b0_2;
import k1.x_2;

import androidx.constraintlayout.solver.SolverVariable;

public final class RecentFileDao_Impl implements n_2, x9.d_2 {
    /**
     * Holds the database, pool or map, activity, executor, parent scope or allocator, depending on
     * the constructor; scope lookups end where this is null.
     */
    public final Object host;
    /**
     * Reassigned after construction: submit and submitTask store the newest task here, so the next
     * callable queues behind it.
     */
    public Object delegate;
    public final Object store;
    /**
     * In a scope, names in this map are ones that put and putLocal silently refuse to change.
     */
    public Object extras;

    // Any kind other than 2 builds the pooled caches, kind 2 builds the sparse lookup maps.
    public RecentFileDao_Impl(int kind) {
        // Kinds 0, 1 and 3 all take this branch, because only 2 is tested; each pool keeps at most
        // 256 released objects.
        if (kind != 2) {
            host = new androidx.core.util.Pools.SimplePool(256);
            delegate = new androidx.core.util.Pools.SimplePool(256);
            store = new androidx.core.util.Pools.SimplePool(256);
            extras = new SolverVariable[32];
            return;
        }
        host = new androidx.collection.ArrayMap();
        delegate = new SparseArray<>();
        store = new androidx.collection.LongSparseArray();
        extras = new androidx.collection.ArrayMap();
    }

    /**
     * Read back only by e(): activity is the Context for ToolbarDatabase, toolbarId and
     * toolbarName form the toolbar row, and items are written under toolbarId.
     */
    public RecentFileDao_Impl(FragmentActivity activity, String toolbarId, String toolbarName, ArrayList items) {
        host = activity;
        delegate = toolbarId;
        store = toolbarName;
        extras = items;
    }

    /**
     * insert writes through delegate, insertAll through store, and delete through extras; all
     * three are bound to the same db.
     */
    public RecentFileDao_Impl(AppDatabase db) {
        this.host = db;
        delegate = new g2.b_2(this, db, 8);
        store = new RecentFileAdapter(db, 0);
        extras = new RecentFileAdapter(db, 1);
    }

    /**
     * Starts with empty local maps, so get and has fall through to parent until a name is stored
     * here; the evaluator is shared with the parent.
     */
    public RecentFileDao_Impl(RecentFileDao_Impl parent, u_2 evaluator) {
        store = new HashMap<>();
        extras = new HashMap<>();
        this.host = parent;
        delegate = evaluator;
    }

    public RecentFileDao_Impl(Executor executor) {
        // Becomes the first link of the task chain, because submit and submitTask cast delegate to
        // the running tail.
        delegate = b6.e_2.j(null);
        store = new Object();
        extras = new ThreadLocal<>();
        this.host = executor;
        // The executor receives a runnable holding this as soon as the constructor runs.
        executor.execute(new androidx.activity.e_2(this, 22));
    }

    public RecentFileDao_Impl(Object owner, Class rawType, Type type) {
        extras = owner;
        delegate = rawType;
        store = type;
        // Each fallback is tried only after some reflective step of the previous one throws;
        // whichever allocator succeeds is kept in host for n().
        y0_2 allocator;
        // Prefer sun.misc.Unsafe, then the ObjectStreamClass and ObjectInputStream hooks, else a failing allocator.
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field unsafeField = unsafeClass.getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            Object unsafe = unsafeField.get(null);
            Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
            allocator = new q_2(unsafe, allocateInstance);
        } catch (Exception e) {
            try {
                Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                getConstructorId.setAccessible(true);
                // Computed once, here, and kept inside r_2 with the newInstance method for every
                // later allocation.
                int constructorId = (Integer) getConstructorId.invoke(null, Object.class);
                Method newInstance = ObjectStreamClass.class
                        .getDeclaredMethod("newInstance", Class.class, int.class);
                newInstance.setAccessible(true);
                allocator = new r_2(constructorId, newInstance);
            } catch (Exception e1) {
                try {
                    Method newInstance = ObjectInputStream.class
                            .getDeclaredMethod("newInstance", Class.class, Class.class);
                    newInstance.setAccessible(true);
                    allocator = new s_2(newInstance);
                } catch (Exception e2) {
                    allocator = new t_2();
                }
            }
        }
        host = allocator;
    }

    public final void insertAll(RecentFile... recentFiles) {
        x_2 db = (x_2) host;
        db.b();
        db.c();
        // In insertAll, insert and delete, n() runs only if the write returns normally, while k()
        // in finally runs on both paths.
        try {
            ((k1.d_2) store).v(recentFiles);
            db.n();
        } finally {
            db.k();
        }
    }

    public final void insert(RecentFile recentFile) {
        x_2 db = (x_2) host;
        db.b();
        db.c();
        try {
            ((k1.d_2) delegate).w(recentFile);
            db.n();
        } finally {
            db.k();
        }
    }

    /**
     * Holding the store lock, it reads the current tail, queues the callable behind it and makes
     * the h2.f_2 continuation the new tail. Without the lock, two threads could queue behind the
     * same tail and run out of order. The caller receives the task for its callable, not the new
     * tail.
     */
    public final i4.n_2 submit(Callable callable) {
        synchronized (store) {
            i4.n_2 task = ((i4.g_2) delegate).b((Executor) host, new u_2(this, callable, 14));
            delegate = task.b((Executor) host, new h2.f_2(this, 13));
            return task;
        }
    }

    @Override
    public final void e(ia.e_2 emitter) {
        try {
            ToolbarDatabase database = ToolbarDatabase.p((Context) host);
            // The toolbar row is written before its items, outside the items' c()/k() bracket, so
            // a failure while writing the items leaves the toolbar row in place.
            database.q().f(new j9.c_2((String) delegate, (String) store));
            // Sized to the list, so toArray fills this array instead of allocating another.
            j9.e_2[] items = new j9.e_2[((List) extras).size()];
            ((List) extras).toArray(items);
            j9.d_2 itemDao = database.r();
            String toolbarId = (String) delegate;
            x_2 itemDb = itemDao.a;
            itemDb.c();
            try {
                j9.d_2.a(itemDao, toolbarId, items);
                itemDb.n();
            } finally {
                itemDb.k();
            }
            // Success emits TRUE and then completion; any exception from either write emits FALSE
            // followed by the error.
            emitter.c(Boolean.TRUE);
            emitter.a();
        } catch (Exception e) {
            emitter.c(Boolean.FALSE);
            emitter.b(e);
        }
    }

    /**
     * Same ordering as submit, but it creates the returned task itself and attaches it to the
     * current tail through a k_2 continuation built on the executor.
     */
    public final i4.n_2 submitTask(Callable callable) {
        synchronized (store) {
            Executor executor = (Executor) this.host;
            u_2 action = new u_2(this, callable, 14);
            i4.n_2 currentTask = (i4.n_2) delegate;
            i4.n_2 nextTask = new i4.n_2();
            k_2 continuation = new k_2(executor, action, nextTask, 1);
            currentTask.b.j(continuation);
            currentTask.j();
            delegate = nextTask.b((Executor) this.host, new h2.f_2(this, 13));
            return nextTask;
        }
    }

    public final RecentFile findByPath(String path) {
        RecentFile result;
        b0_2 _sql = b0_2.A(1, "SELECT * FROM RecentFile WHERE path=?");
        // A null path takes the s(1) branch instead of binding a string.
        if (path == null) {
            _sql.s(1);
        } else {
            _sql.j(1, path);
        }
        x_2 db = (x_2) this.host;
        db.b();
        boolean _item = false;
        Cursor _cursor = b4.a_2.i0(db, _sql, false);
        try {
            int _cursorIndexOfId = b4.a_2.J(_cursor, "id");
            int _cursorIndexOfPath = b4.a_2.J(_cursor, "path");
            int _cursorIndexOfIsFile = b4.a_2.J(_cursor, "is_file");
            int _cursorIndexOfFileName = b4.a_2.J(_cursor, "file_name");
            // Only the first matching row is read; with no rows the method returns null.
            if (_cursor.moveToFirst()) {
                String _tmpPath = null;
                if (!_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                // is_file is stored as an integer: 0 gives false, and any other value, such as 1
                // or 5, gives true.
                if (_cursor.getInt(_cursorIndexOfIsFile) != 0) {
                    _item = true;
                }
                String _tmpFileName = null;
                if (!_cursor.isNull(_cursorIndexOfFileName)) {
                    _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                }
                result = new RecentFile(_tmpPath, _tmpFileName, _item);
                // A NULL id column leaves id null instead of 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    result.id = null;
                } else {
                    result.id = _cursor.getInt(_cursorIndexOfId);
                }
            } else {
                result = null;
            }
            return result;
        } finally {
            // The cursor is closed and the statement released even when reading throws.
            _cursor.close();
            _sql.B();
        }
    }

    public final void delete(RecentFile recentFile) {
        x_2 db = (x_2) host;
        db.b();
        db.c();
        try {
            ((k1.d_2) extras).w(recentFile);
            db.n();
        } finally {
            db.k();
        }
    }

    /** The RecentFile row id with its Favourite row; null when there is no such row. */
    public final RecentFileInfo find(Integer id) {
        // Unlike findByPath, this reads path, file_name and id without null checks and runs inside
        // c()/k(). The Favourite lookup through favouriteDao therefore happens in the same bracket
        // as the RecentFile read, and db must really be an AppDatabase. The cursor is closed
        // before n(), and a missing row returns null without any Favourite lookup.
        b0_2 _sql = b0_2.A(1, "SELECT * FROM RecentFile WHERE id = ?");
        if (id == null) {
            _sql.s(1);
        } else {
            _sql.query.bindLong(1, id);
        }
        x_2 db = (x_2) this.host;
        db.b();
        db.c();
        try {
            Cursor _cursor = b4.a_2.i0(db, _sql, false);
            RecentFileInfo info = null;
            try {
                if (_cursor.moveToFirst()) {
                    info = new RecentFileInfo();
                    info.recentFile = new RecentFile(_cursor.getString(b4.a_2.J(_cursor, "path")),
                            _cursor.getString(b4.a_2.J(_cursor, "file_name")), _cursor.getInt(b4.a_2.J(_cursor, "is_file")) != 0);
                    info.recentFile.id = _cursor.getInt(b4.a_2.J(_cursor, "id"));
                    info.favourite = ((AppDatabase) db).favouriteDao().findByRecentId(info.recentFile.id);
                }
            } finally {
                _cursor.close();
                _sql.B();
            }
            db.n();
            return info;
        } finally {
            db.k();
        }
    }

    /**
     * The child shares this scope's evaluator and uses this scope as its parent.
     */
    public final RecentFileDao_Impl createChild() {
        return new RecentFileDao_Impl(this, (u_2) delegate);
    }

    public final com.google.android.gms.internal.measurement.n_2 evaluate(com.google.android.gms.internal.measurement.n_2 value) {
        return ((u_2) delegate).p(this, value);
    }

    public final com.google.android.gms.internal.measurement.n_2 evaluateAll(com.google.android.gms.internal.measurement.d_2 statements) {
        // With no statements the loop never runs, and this initial value is returned.
        com.google.android.gms.internal.measurement.n_2 result = com.google.android.gms.internal.measurement.n_2.f;
        Iterator iterator = statements.q();
        while (iterator.hasNext()) {
            int index = (Integer) iterator.next();
            // Statements run in iterator order. If the second of three returns an f_2, the third
            // never runs and the second's result is returned.
            result = ((u_2) delegate).p(this, statements.o(index));
            // Stop at the first control-flow result.
            if (result instanceof com.google.android.gms.internal.measurement.f_2) {
                break;
            }
        }
        return result;
    }

    /**
     * Searches this scope first and then each ancestor. For example, if x is defined only in the
     * grandparent, two parent hops find it. A name missing everywhere throws at the root, where
     * host is null.
     */
    public final com.google.android.gms.internal.measurement.n_2 get(String name) {
        Map values = (Map) this.store;
        if (values.containsKey(name)) {
            return (com.google.android.gms.internal.measurement.n_2) values.get(name);
        }
        RecentFileDao_Impl parent = (RecentFileDao_Impl) this.host;
        if (parent == null) {
            throw new IllegalArgumentException(String.format("%s is not defined", name));
        }
        return parent.get(name);
    }

    /**
     * Always writes to this scope, never to a parent, so it can hide a parent's variable of the
     * same name. Refused names are skipped, and a null value removes the local entry.
     */
    public final void putLocal(String name, com.google.android.gms.internal.measurement.n_2 value) {
        if (((Map) extras).containsKey(name)) {
            return;
        }
        Map values = (Map) this.store;
        if (value == null) {
            values.remove(name);
            return;
        }
        values.put(name, value);
    }

    public final void put(String name, com.google.android.gms.internal.measurement.n_2 value) {
        Map values = (Map) this.store;
        // For example, if only the parent defines x, put("x", v) changes the parent's x and leaves
        // this scope's map unchanged. A name defined nowhere is created locally.
        if (!values.containsKey(name)) {
            RecentFileDao_Impl parent = (RecentFileDao_Impl) this.host;
            // Assign in the enclosing scope that already defines the name.
            if (parent != null && parent.has(name)) {
                parent.put(name, value);
                return;
            }
        }
        if (((Map) extras).containsKey(name)) {
            return;
        }
        if (value == null) {
            values.remove(name);
            return;
        }
        values.put(name, value);
    }

    /**
     * True if any scope from here up to the root holds the name, even when the stored value is one
     * that put would remove.
     */
    public final boolean has(String name) {
        if (((Map) store).containsKey(name)) {
            return true;
        }
        RecentFileDao_Impl parent = (RecentFileDao_Impl) this.host;
        if (parent != null) {
            return parent.has(name);
        }
        return false;
    }

    @Override
    public final Object n() {
        try {
            // The allocator picked in the constructor creates an instance of rawType. Any failure
            // is rethrown as a RuntimeException whose message names the stored type.
            return ((y0_2) host).r((Class) delegate);
        } catch (Exception e) {
            throw new RuntimeException("Unable to invoke no-args constructor for " + store
                    + ". Register an InstanceCreator with Gson for this type may fix this problem.", e);
        }
    }
}
