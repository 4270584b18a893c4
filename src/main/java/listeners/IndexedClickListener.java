package listeners;

import android.view.View;

import app.toolbar.ToolbarStateObserver;

/**
 * Click listeners of the annotation toolbar, by kind. Kind 24 (target a ToolbarStateObserver): the
 * empty favourite toolbar's place was tapped; the editor of the viewer's buttons opens (the
 * viewer's viewer_edit_menu).
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public IndexedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 24) {
            app.bookmark.ViewerFragment viewer = ((ToolbarStateObserver) target).host.host;
            viewer.onOptionsItemSelected(new androidx.appcompat.view.menu.ActionMenuItem(v.getContext(), 0,
                    com.ppt.viewer.pptx.reader.slides.presentation.free.R.id.viewer_edit_menu, 0, 0, null));
        }
    }
}
