/*
 * Creates the measure count tool database's open helper through the configured SQLite helper
 * factory, with DatabaseSchemaDelegate kind 2 as its schema callback. It tracks measure_count_tool
 * for invalidation and empties that table inside one transaction.
 */
package com.soldebex.pdf.dialog.measurecount;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.schema.DatabaseSchemaDelegate;

/** Room's implementation of MeasureCountToolDb; its open helper's delegate is DatabaseSchemaDelegate kind 2. */
public final class MeasureCountToolDb_Impl extends MeasureCountToolDb {

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Room compares these hashes with the one stored when the database opens; here the
        // identity hash and the legacy hash are the same value.
        RoomOpenHelper callback = new RoomOpenHelper(config, new DatabaseSchemaDelegate(this, 1, 2),
                "72f04b924ab4bd93c1ce7304051402e0", "72f04b924ab4bd93c1ce7304051402e0");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "measure_count_tool");
    }

    @Override
    public void clearAllTables() {
        // Room throws on the main thread here, because the delete blocks on disk I/O.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `measure_count_tool`");
            // Without this mark, endTransaction in the finally rolls the delete back, so a failing
            // execSQL leaves the table unchanged.
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
