/*
 * Holds a Room table description, made in one of two ways. a reads it from an open connection. The
 * second constructor builds it from the schema's a_2, b_2 and d_2 wrappers, unwrapping each into
 * Room's own type. equals and hashCode use the wrapped TableInfo, so a table read from the
 * database can be compared with one built from the schema. toString gives Room's text for the
 * table.
 */
package m1;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import p1.c_2;

/** Room's TableInfo under its short name: a is TableInfo.read; equals and toString are TableInfo's. */
public final class e_2 {
    public final TableInfo info;

    public e_2(TableInfo info) {
        this.info = info;
    }

    public e_2(String name, Map columns, Set foreignKeys, Set indices) {
        Map<String, TableInfo.Column> realColumns = new HashMap<>();
        // The raw map must hold String keys and a_2 values; anything else throws
        // ClassCastException.
        for (Object entry : columns.entrySet()) {
            Map.Entry column = (Map.Entry) entry;
            realColumns.put((String) column.getKey(), ((a_2) column.getValue()).column);
        }
        Set<TableInfo.ForeignKey> realKeys = new HashSet<>();
        for (Object key : foreignKeys) {
            realKeys.add(((b_2) key).key);
        }
        Set<TableInfo.Index> realIndices = new HashSet<>();
        for (Object index : indices) {
            realIndices.add(((d_2) index).index);
        }
        info = new TableInfo(name, realColumns, realKeys, realIndices);
    }

    public static e_2 a(c_2 connection, String tableName) {
        return new e_2(TableInfo.read(connection.db, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && info.equals(((e_2) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
