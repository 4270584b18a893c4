/*
 * Adapts Room's open-helper delegate to abstract methods that take the c_2 connection wrapper.
 * Each callback wraps the SupportSQLiteDatabase in a new c_2 and calls the matching short-named
 * method. Subclasses therefore work on the wrapper rather than the raw database.
 */
package k1;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import p1.c_2;

/**
 * Room's RoomOpenHelper.Delegate under its short name: a createAllTables, b dropAllTables, c
 * onCreate, d onOpen, e onPostMigrate, f onPreMigrate, g onValidateSchema.
 */
public abstract class y_2 extends RoomOpenHelper.Delegate {
    /**
     * The second argument is ignored; only version reaches Room's delegate.
     */
    public y_2(int version, int unused) {
        super(version);
    }

    public abstract void a(c_2 connection);

    public abstract void b(c_2 connection);

    public abstract void c(c_2 connection);

    public abstract void d(c_2 connection);

    public abstract void e();

    public abstract void f(c_2 connection);

    public abstract z_2 g(c_2 connection);

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        a(new c_2(db));
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        b(new c_2(db));
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        c(new c_2(db));
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        d(new c_2(db));
    }

    /**
     * e takes no connection, so the database passed to onPostMigrate is dropped.
     */
    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
        e();
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        f(new c_2(db));
    }

    /**
     * Room uses the returned result to decide whether the opened schema is valid.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return g(new c_2(db));
    }
}
