/*
 * Keeps an owner and a kind, and hands both insert calls (an array of entities or a single one) to
 * a RecentFileAdapter built from the database and the same kind.
 */
package g2;

import androidx.room.RoomDatabase;

import com.dradano.allfilesreader.persistent.RecentFileAdapter;

/** An R8-merged class; kind 8 is RecentFileDao_Impl's insertion adapter of RecentFile rows. */
public final class b_2 implements k1.d_2 {
    public final Object owner;
    public final int kind;
    public final RecentFileAdapter adapter;

    public b_2(Object owner, RoomDatabase db, int kind) {
        this.owner = owner;
        this.kind = kind;
        adapter = new RecentFileAdapter(db, kind);
    }

    @Override
    public void v(Object[] entities) {
        adapter.v(entities);
    }

    @Override
    public void w(Object entity) {
        adapter.w(entity);
    }
}
