package app.sqlite;

import android.database.sqlite.SQLiteDatabase;

/** Wraps one database (delegate), so a wrapper can be reused while it wraps the same one. */
public final class SQLiteDatabaseWrapper {
    public final SQLiteDatabase delegate;

    public SQLiteDatabaseWrapper(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }
}
