package database;

import androidx.room.RoomDatabase;

/** Room's RoomDatabase under another name; every member is the real one. */
public abstract class SqlDatabase extends RoomDatabase {
}
