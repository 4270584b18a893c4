/*
 * Opens the toolbar database, tracks its two tables for change notices, empties them on request,
 * and hands out one DAO of each kind per instance. Schema creation and checking are left to
 * DatabaseSchemaDelegate.
 */
package com.soldebex.pdf.widget.toolbar.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.schema.DatabaseSchemaDelegate;

import j9.b_2;
import j9.d_2;

/** Room's implementation of ToolbarDatabase; its open helper's delegate is DatabaseSchemaDelegate kind 3. */
public final class ToolbarDatabase_Impl extends ToolbarDatabase {
    /**
     * These are created on first request in q and r, and volatile makes the stored reference
     * visible across threads.
     */
    private volatile b_2 toolbarDao;
    private volatile d_2 itemDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper callback = new RoomOpenHelper(config, new DatabaseSchemaDelegate(this, 1, 3),
                "6440f9fc50aa580efa8d15d9a1b4382e", "6440f9fc50aa580efa8d15d9a1b4382e");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These names must match the entity tables, so that observers hear of writes to either
        // table.
        return new InvalidationTracker(this, "ToolbarEntity", "ToolbarItemEntity");
    }

    @Override
    public void clearAllTables() {
        // This throws on the main thread unless the builder allowed main-thread queries.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            // Deferring foreign-key checks until commit lets the two tables be emptied in either
            // order within the transaction.
            db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            db.execSQL("DELETE FROM `ToolbarEntity`");
            db.execSQL("DELETE FROM `ToolbarItemEntity`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public synchronized b_2 q() {
        // Because q is synchronized, concurrent first calls still create only one DAO.
        if (toolbarDao == null) {
            toolbarDao = new b_2(this);
        }
        return toolbarDao;
    }

    @Override
    public synchronized d_2 r() {
        if (itemDao == null) {
            itemDao = new d_2(this);
        }
        return itemDao;
    }
}
