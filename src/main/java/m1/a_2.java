package m1;

import androidx.room.util.TableInfo;

/** Room's TableInfo.Column under its short name, arguments in the order the schema passes them. */
public final class a_2 {
    public final TableInfo.Column column;

    public a_2(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
}
