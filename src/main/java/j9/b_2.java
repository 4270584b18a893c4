/*
 * Saves one toolbar row in its own transaction. f first asserts that no suspending transaction is
 * open, then begins a transaction, inserts through the adapter and marks the transaction
 * successful. It ends the transaction in finally, so an insert that throws is rolled back.
 */
package j9;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import k1.x_2;

/**
 * The DAO of ToolbarEntity rows.
 */
public final class b_2 {

    public final x_2 a_3;
    private final EntityInsertionAdapter<c_2> insert;

    public b_2(x_2 db) {
        a_3 = db;
        insert = new EntityInsertionAdapter<c_2>(db) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE means a second save with the same id overwrites the earlier
                // title.
                return "INSERT OR REPLACE INTO `ToolbarEntity` (`id`,`title`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, c_2 toolbar) {
                // A null id or title is bound as SQL NULL.
                if (toolbar.a == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, toolbar.a);
                }
                if (toolbar.b == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, toolbar.b);
                }
            }
        };
    }

    /**
     * Saves the toolbar row, replacing one of the same id.
     */
    public void f(c_2 toolbar) {
        a_3.b();
        a_3.c();
        try {
            insert.insert(toolbar);
            a_3.n();
        } finally {
            a_3.k();
        }
    }
}
