package androidx.appcompat.widget;

import android.view.Menu;
import android.view.MenuItem;

import com.dradano.allfilesreader.persistent.RecentFileInfo;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;

import app.background2.BackgroundTask;

/**
 * An R8-merged Runnable; kind 29 titles a recent file's popup menu item after its favourite state
 * (info from BackgroundTask kind 23, whose payload is the menu).
 */
public final class j_2 implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object value;

    public j_2(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        MenuItem item = ((Menu) ((BackgroundTask) owner).payload).findItem(R.id.menu_add_to_fav);
        RecentFileInfo info = (RecentFileInfo) value;
        item.setTitle(info != null && info.favourite != null ? "Remove from Favourites" : "Add to Favourites");
    }
}
