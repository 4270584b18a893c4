package com.soldebex.pdf.widget.toolbar.data;

import android.content.Context;

import androidx.room.Room;

import j9.b_2;
import j9.d_2;
import k1.x_2;

/**
 * The Room database of the viewer's customised toolbars and their items, one instance per process.
 */
public abstract class ToolbarDatabase extends x_2 {

    private static ToolbarDatabase instance;

    public static synchronized ToolbarDatabase p(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), ToolbarDatabase.class, "toolbar_database").build();
        }
        return instance;
    }

    /**
     * The toolbar DAO.
     */
    public abstract b_2 q();

    /**
     * The toolbar item DAO.
     */
    public abstract d_2 r();
}
