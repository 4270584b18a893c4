/*
 * Builds one Room statement per instance according to kind and exposes it through k1.d_2: v takes
 * an array of rows and w takes one row. The constructor picks either a delete-by-id adapter or an
 * insertion adapter whose conflict clause depends on kind. bindId and bindText bind nullable
 * values, and FavouriteDao2 uses bindId too.
 */
package com.dradano.allfilesreader.persistent;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room's adapters for RecentFile rows: kind 0 inserts, replacing a row with the same id; kind 1
 * deletes by id; any other kind inserts, failing on a row with the same id.
 */
public final class RecentFileAdapter implements k1.d_2 {
    public final int kind;
    public final SharedSQLiteStatement statement;

    public RecentFileAdapter(RoomDatabase db, int kind) {
        this.kind = kind;
        if (kind == 1) {
            statement = new EntityDeletionOrUpdateAdapter<RecentFile>(db) {
                @Override
                protected String createQuery() {
                    return "DELETE FROM `RecentFile` WHERE `id` = ?";
                }

                @Override
                protected void bind(SupportSQLiteStatement stmt, RecentFile file) {
                    bindId(stmt, 1, file.id);
                }
            };
            // statement is final and must be assigned exactly once, so the delete path leaves
            // before the insertion adapter is built.
            return;
        }
        // For example, kind 0 gives INSERT OR REPLACE, while kind 2 gives INSERT OR ABORT, which
        // fails on an existing id.
        String conflict = kind == 0 ? "REPLACE" : "ABORT";
        statement = new EntityInsertionAdapter<RecentFile>(db) {
            @Override
            protected String createQuery() {
                return "INSERT OR " + conflict + " INTO `RecentFile` (`id`,`path`,`is_file`,`file_name`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, RecentFile file) {
                bindId(stmt, 1, file.id);
                bindText(stmt, 2, file.path);
                // The boolean is stored as 1 or 0, which FavouriteDao2.fetchRecentFiles reads back
                // with != 0.
                stmt.bindLong(3, file.isFile ? 1 : 0);
                bindText(stmt, 4, file.name);
            }
        };
    }

    /**
     * Maps null to SQL NULL, because bindLong takes a primitive and would fail on unboxing a null
     * Integer.
     */
    static void bindId(SupportSQLiteStatement stmt, int index, Integer id) {
        if (id == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, id);
        }
    }

    static void bindText(SupportSQLiteStatement stmt, int index, String text) {
        if (text == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, text);
        }
    }

    @Override
    public void v(Object[] entities) {
        // The adapter's runtime type, fixed by kind in the constructor, decides between insert and
        // delete.
        if (statement instanceof EntityInsertionAdapter) {
            ((EntityInsertionAdapter) statement).insert(entities);
        } else {
            ((EntityDeletionOrUpdateAdapter) statement).handleMultiple(entities);
        }
    }

    @Override
    public void w(Object entity) {
        // Wraps the one row in a single-element array so both paths share v.
        v(new Object[]{entity});
    }
}
