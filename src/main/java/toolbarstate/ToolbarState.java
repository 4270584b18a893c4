package toolbarstate;

import android.view.View;

/** The annotation toolbar shown in the viewer: its view (holder) and the toolbar it shows now (config). */
public final class ToolbarState {
    public View holder;
    public Object config;

    public ToolbarState(View holder) {
        this.holder = holder;
    }

    public void show(boolean animate) {
        holder.setVisibility(View.VISIBLE);
    }

    public void hide(boolean animate) {
        holder.setVisibility(View.GONE);
    }
}
