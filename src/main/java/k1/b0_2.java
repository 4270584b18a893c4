package k1;

import androidx.room.RoomSQLiteQuery;

import database.SqlQuery;

/** Room's RoomSQLiteQuery under its short name: A acquire, s bindNull, j bindString, B release. */
public final class b0_2 extends SqlQuery {
    public b0_2(RoomSQLiteQuery query) {
        super(query);
    }

    public static b0_2 A(int argCount, String sql) {
        return new b0_2(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void s(int index) {
        query.bindNull(index);
    }

    public void j(int index, String value) {
        query.bindString(index, value);
    }

    public void B() {
        release();
    }
}
