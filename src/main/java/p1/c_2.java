package p1;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** androidx.sqlite's SupportSQLiteDatabase under its short name: i is execSQL. */
public final class c_2 {
    public final SupportSQLiteDatabase db;

    public c_2(SupportSQLiteDatabase db) {
        this.db = db;
    }

    public void i(String sql) {
        db.execSQL(sql);
    }
}
