package k1;

import androidx.room.DatabaseConfiguration;

import java.util.List;

import database.SqlDatabase;
import p1.c_2;

/** Room's RoomDatabase under its short name: each member hands on to the real one. */
public abstract class x_2 extends SqlDatabase {
    /** The open connection, set by the open helper's onOpen. */
    public c_2 a;
    /** The builder's callbacks (mCallbacks). */
    public List g;

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        g = mCallbacks;
    }

    public final void b() {
        assertNotSuspendingTransaction();
    }

    public final void c() {
        beginTransaction();
    }

    public final void n() {
        setTransactionSuccessful();
    }

    public final void k() {
        endTransaction();
    }

    /** internalInitInvalidationTracker, with mDatabase set to the connection onOpen stored in a. */
    public final void l(c_2 connection) {
        mDatabase = connection.db;
        internalInitInvalidationTracker(connection.db);
    }
}
