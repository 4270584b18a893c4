package app.toolbarhost;

import android.view.View;

import annotstyles.AnnotStyleGroup;
import app.bookmark.ToolbarObserver;
import toolbarview.ToolbarView;

/**
 * Once the toolbar's layout has its size, marks the button of the group's presets as selected
 * (ToolbarObserver's style-group kind), then stops listening.
 */
public final class ToolbarLayoutListener implements View.OnLayoutChangeListener {
    public final ToolbarObserver observer;
    public final AnnotStyleGroup group;
    public final View layout;

    public ToolbarLayoutListener(ToolbarObserver observer, AnnotStyleGroup group, View layout) {
        this.observer = observer;
        this.group = group;
        this.layout = layout;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        layout.removeOnLayoutChangeListener(this);
        if (group.item != null && layout instanceof ToolbarView) {
            ((ToolbarView) layout).selectItem(group.item.id);
        }
    }
}
