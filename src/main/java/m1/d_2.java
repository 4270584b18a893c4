/*
 * Wraps Room index descriptions. The two-argument form makes a non-unique index with no column
 * orders given.
 */
package m1;

import androidx.room.util.TableInfo;

import java.util.List;

/** Room's TableInfo.Index under its short name. */
public final class d_2 {
    public final TableInfo.Index index;

    public d_2(String name, List columns) {
        index = new TableInfo.Index(name, false, columns);
    }

    public d_2(String name, boolean unique, List columns, List orders) {
        index = new TableInfo.Index(name, unique, columns, orders);
    }
}
