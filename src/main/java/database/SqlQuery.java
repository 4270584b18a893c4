/*
 * Wraps a RoomSQLiteQuery taken from Room's pool as a SupportSQLiteQuery; every method hands its
 * call to that query.
 */
package database;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Room's RoomSQLiteQuery under another name: each member hands on to the pooled query. */
public class SqlQuery implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    public SqlQuery(RoomSQLiteQuery query) {
        this.query = query;
    }

    /**
     * The arguments come in the other order from RoomSQLiteQuery.acquire, which takes the SQL
     * first.
     */
    public static SqlQuery acquire(int argCount, String sql) {
        return new SqlQuery(RoomSQLiteQuery.acquire(sql, argCount));
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        query.bindTo(program);
    }

    /**
     * Gives the wrapped query back to Room's pool, so neither it nor this wrapper should be used
     * afterwards.
     */
    public void release() {
        query.release();
    }
}
