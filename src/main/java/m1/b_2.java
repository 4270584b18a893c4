/*
 * Builds Room's foreign-key record from the table name, the delete and update actions, and the two
 * column lists, and keeps it in key.
 */
package m1;

import androidx.room.util.TableInfo;

import java.util.List;

/** Room's TableInfo.ForeignKey under its short name. */
public final class b_2 {
    public final TableInfo.ForeignKey key;

    public b_2(String referenceTable, String onDelete, String onUpdate, List columns, List referenceColumns) {
        key = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columns, referenceColumns);
    }
}
