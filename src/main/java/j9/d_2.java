/*
 * Manages ToolbarItemEntity rows. a replaces one toolbar's items: it deletes every row with that
 * toolbarId through a reused shared statement, then inserts the new array through Items. a opens
 * no transaction itself, so the caller must wrap it in one on db. Without that, a failed insert
 * would leave the old rows already deleted.
 */
package j9;

import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import k1.x_2;

/**
 * The DAO of ToolbarItemEntity rows.
 */
public final class d_2 {

    public final x_2 a;
    public final Items b;
    private final SharedSQLiteStatement deleteOfToolbar;

    public d_2(x_2 db) {
        a = db;
        b = new Items(db);
        deleteOfToolbar = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `ToolbarItemEntity` WHERE `toolbarId` = ?";
            }
        };
    }

    /**
     * Replaces the items of the toolbar toolbarId with items; the caller holds the transaction.
     */
    public static void a(d_2 dao, String toolbarId, e_2[] items) {
        SupportSQLiteStatement statement = dao.deleteOfToolbar.acquire();
        if (toolbarId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, toolbarId);
        }
        try {
            statement.executeUpdateDelete();
        } finally {
            // Releasing in finally returns the shared statement for reuse even when the delete
            // throws.
            dao.deleteOfToolbar.release(statement);
        }
        dao.b.x(items);
    }

    /**
     * Inserts item rows (x: an array of them).
     */
    public static final class Items extends EntityInsertionAdapter<e_2> {

        Items(x_2 db) {
            super(db);
        }

        @Override
        protected String createQuery() {
            // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid. OR ABORT
            // makes the insert fail on any constraint conflict.
            return "INSERT OR ABORT INTO `ToolbarItemEntity` (`id`,`buttonId`,`toolbarId`,`order`,`buttonType`) VALUES (nullif(?, 0),?,?,?,?)";
        }

        @Override
        protected void bind(SupportSQLiteStatement statement, e_2 item) {
            statement.bindLong(1, item.a);
            statement.bindLong(2, item.b);
            if (item.c == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, item.c);
            }
            statement.bindLong(4, item.d);
            statement.bindLong(5, item.e);
        }

        public void x(e_2[] items) {
            insert(items);
        }
    }
}
