/*
 * Implements the database's open helper, change tracking, table clearing and DAO access.
 * createOpenHelper wraps a RoomOpenHelper around a DatabaseSchemaDelegate that holds this database
 * and passes it to the configured SQLite helper factory. The invalidation tracker watches the
 * RecentFile and Favourite tables. Each DAO getter builds its DAO on first call and returns that
 * same object afterwards.
 */
package com.dradano.allfilesreader.persistent;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.schema.DatabaseSchemaDelegate;

/** Room's implementation of AppDatabase; its open helper's delegate is DatabaseSchemaDelegate kind 1. */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so a thread passing the unsynchronized first check in the getters sees a fully
     * built DAO.
     */
    private volatile RecentFileDao_Impl recentFileDao;
    private volatile FavouriteDao2 favouriteDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The same string is passed as both the identity hash and the legacy hash that Room
        // compares with the value stored in the database file.
        RoomOpenHelper callback = new RoomOpenHelper(config, new DatabaseSchemaDelegate(this, 1, 1),
                "eb28861bfa9d24a98090585a292bb6a3", "eb28861bfa9d24a98090585a292bb6a3");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only changes to the tables named here notify observers.
        return new InvalidationTracker(this, "RecentFile", "Favourite");
    }

    @Override
    public void clearAllTables() {
        // Room's check keeps this blocking delete off the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // Both deletes share one transaction. endTransaction runs in finally and commits only when
        // setTransactionSuccessful was reached, so a failing delete leaves both tables as they
        // were.
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `Favourite`");
            db.execSQL("DELETE FROM `RecentFile`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public RecentFileDao_Impl recentFileDao() {
        // Double-checked locking: the lock is taken only while the DAO is still null, and the
        // check is repeated inside it so two threads never build two DAOs.
        if (recentFileDao == null) {
            synchronized (this) {
                if (recentFileDao == null) {
                    recentFileDao = new RecentFileDao_Impl(this);
                }
            }
        }
        return recentFileDao;
    }

    @Override
    public FavouriteDao2 favouriteDao() {
        if (favouriteDao == null) {
            synchronized (this) {
                if (favouriteDao == null) {
                    favouriteDao = new FavouriteDao2(this);
                }
            }
        }
        return favouriteDao;
    }
}
