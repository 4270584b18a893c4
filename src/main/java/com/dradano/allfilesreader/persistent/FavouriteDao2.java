/*
 * Runs the Favourite table's queries and also takes on several unrelated roles chosen by kind. The
 * AppDatabase constructor sets kind -1, keeps the database and builds the insert and delete
 * adapters that insert, findByRecentId and fetchRecentFiles rely on. The other constructors leave
 * database and both adapters null, so those query methods work only on an instance built from a
 * database. n, onNavigationItemSelected, test and accept use only owner or their argument.
 */
package com.dradano.allfilesreader.persistent;

import android.content.Intent;
import android.database.Cursor;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dradano.allfilesreader.activities.FavouritesActivity;
import com.dradano.allfilesreader.activities.FilesActivity;
import com.dradano.allfilesreader.activities.HowToUseAppActivity;
import com.dradano.allfilesreader.activities.NavDrawerActivity;
import com.google.android.material.navigation.NavigationView;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;

import java.util.LinkedHashSet;

import collection.LongMap;
import k1.x_2;

/**
 * An R8-merged class; kind picks the role. The DAO of the Favourite table (built from the
 * database); kind 8 the ad request builder handed to h3.f_2; kind 17 a constructor of empty sets;
 * kind 18 NavDrawerActivity's drawer item listener.
 */
public final class FavouriteDao2 implements NavigationView.OnNavigationItemSelectedListener, a7.n_2, io.reactivex.rxjava3.functions.Predicate, io.reactivex.rxjava3.functions.Consumer {
    /**
     * -1 for the DAO built from the database; other values are set by the caller to pick a role.
     */
    public final int kind;
    public final Object owner;
    /** The DAO's database, insertion adapter of Favourite rows and their deletion adapter (a k1.d_2). */
    public x_2 database;
    public EntityInsertionAdapter<Favourite> insertionAdapter;
    public Object deletionAdapter;

    /**
     * For roles that need no owner, such as the empty-set maker n.
     */
    public FavouriteDao2(int kind) {
        this(null, kind);
    }

    public FavouriteDao2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public FavouriteDao2(AppDatabase db) {
        this(db, -1);
        database = db;
        // Because of INSERT OR ABORT, inserting a Favourite whose id already exists fails instead
        // of replacing that row.
        insertionAdapter = new EntityInsertionAdapter<Favourite>(db) {
            @Override
            protected String createQuery() {
                return "INSERT OR ABORT INTO `Favourite` (`id`,`recent_file_id`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement stmt, Favourite favourite) {
                // Bind indexes follow the column order in the query. A null id or recentFileId is
                // bound as SQL NULL.
                RecentFileAdapter.bindId(stmt, 1, favourite.id);
                RecentFileAdapter.bindId(stmt, 2, favourite.recentFileId);
            }
        };
        EntityDeletionOrUpdateAdapter delete = new EntityDeletionOrUpdateAdapter<Favourite>(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `Favourite` WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement stmt, Favourite favourite) {
                RecentFileAdapter.bindId(stmt, 1, favourite.id);
            }
        };
        // Wraps the delete adapter so callers delete through k1.d_2: v takes an array of rows and
        // w takes one row.
        deletionAdapter = new k1.d_2() {
            @Override
            public void v(Object[] entities) {
                delete.handleMultiple(entities);
            }

            @Override
            public void w(Object entity) {
                delete.handle(entity);
            }
        };
    }

    public void insert(Favourite favourite) {
        database.b();
        database.c();
        // The insert runs between c and k. k sits in finally so it runs even when the insert
        // throws, and n is reached only after a successful insert.
        try {
            insertionAdapter.insert(favourite);
            database.n();
        } finally {
            database.k();
        }
    }

    public Favourite findByRecentId(Integer recentFileId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Favourite WHERE recent_file_id = ?", 1);
        // A null id binds NULL. Since recent_file_id = NULL is never true in SQL, a null argument
        // always returns null.
        if (recentFileId == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, recentFileId);
        }
        database.b();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Only the first matching row is read; any further rows for the same recent_file_id
            // are ignored.
            if (!cursor.moveToFirst()) {
                return null;
            }
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int recentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recent_file_id");
            Favourite favourite = new Favourite(cursor.isNull(recentIndex) ? null : cursor.getInt(recentIndex));
            favourite.id = cursor.isNull(idIndex) ? null : cursor.getInt(idIndex);
            return favourite;
        } finally {
            // Runs on every return path, including the early null, so the cursor is closed and the
            // pooled query is released.
            cursor.close();
            query.release();
        }
    }

    /** Fills each key of map with its RecentFile row; keys with no row keep their value. */
    public void fetchRecentFiles(LongMap map) {
        // An empty map returns at once, which avoids building an invalid IN () clause.
        if (map.isEmpty()) {
            return;
        }
        StringBuilder sql = new StringBuilder("SELECT `id`,`path`,`is_file`,`file_name` FROM `RecentFile` WHERE `id` IN (");
        // One placeholder per key. For example, 3 keys give IN (?,?,?), and the keys are then
        // bound to indexes 1, 2 and 3.
        for (int i = 0; i < map.size(); i++) {
            sql.append(i == 0 ? "?" : ",?");
        }
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.append(")").toString(), map.size());
        for (int i = 0; i < map.size(); i++) {
            query.bindLong(i + 1, map.keyAt(i));
        }
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            while (cursor.moveToNext()) {
                // Column indexes follow the SELECT list: 0 id, 1 path, 2 is_file, 3 file_name.
                // is_file is stored as an integer, and any nonzero value means true.
                RecentFile file = new RecentFile(cursor.getString(1), cursor.getString(3), cursor.getInt(2) != 0);
                file.id = cursor.getInt(0);
                // Only keys already in the map are filled, so the map never gains keys.
                if (map.containsKey(file.id)) {
                    map.put(file.id, file);
                }
            }
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public Object n() {
        // Returns a new empty set on each call; LinkedHashSet keeps the order of insertion.
        return new LinkedHashSet();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // owner must be a NavDrawerActivity. The drawer closes before the chosen screen starts.
        NavDrawerActivity activity = (NavDrawerActivity) owner;
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        int id = item.getItemId();
        // Any item other than files or favourites opens HowToUseAppActivity.
        Class screen = id == R.id.nav_files ? FilesActivity.class
                : id == R.id.nav_favourites ? FavouritesActivity.class : HowToUseAppActivity.class;
        activity.startActivity(new Intent(activity, screen));
        // Returning true marks the item as handled.
        return true;
    }

    /** Kind 23, LiveDataObserver kind 6's filter: only signature files still on disk are loaded. */
    @Override
    public boolean test(Object file) {
        return ((java.io.File) file).exists();
    }

    /**
     * Kind 19, the preview's (TaskWorker kind 17) subscriber to its model's output events. Nothing in
     * the app builds a preview, and the call shows no use for the events, so they are not acted on.
     */
    @Override
    public void accept(Object event) {
    }
}
