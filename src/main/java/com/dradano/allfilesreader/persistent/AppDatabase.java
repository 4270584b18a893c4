package com.dradano.allfilesreader.persistent;

import android.content.Context;

import androidx.room.Room;

import k1.x_2;

/** The app's Room database: the RecentFile and Favourite tables, one instance per process. */
public abstract class AppDatabase extends x_2 {
    private static AppDatabase instance;

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database").build();
        }
        return instance;
    }

    public abstract RecentFileDao_Impl recentFileDao();

    public abstract FavouriteDao2 favouriteDao();
}
