package app.schema;

import androidx.room.RoomDatabase;

import p1.c_2;

/** Room's RoomDatabase.Callback; onOpen is its default, which leaves the connection as it is. */
public abstract class DatabaseCallback extends RoomDatabase.Callback {
    public static void onOpen(c_2 connection) {
    }
}
