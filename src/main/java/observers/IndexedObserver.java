package observers;

import androidx.lifecycle.Observer;

import app.toolbar.ToolbarStateObserver;

/**
 * Observers of the annotation toolbar, by kind. Kind 7 (target a ToolbarStateObserver): the
 * toolbar's height changed (ToolbarViewModel.sizeChanges); the favourite toolbar's place takes it.
 */
public final class IndexedObserver implements Observer<Integer> {
    public final Object target;
    public final int kind;

    public IndexedObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Integer size) {
        if (kind == 7 && size != null) {
            android.widget.FrameLayout view = ((ToolbarStateObserver) target).host.favoriteView;
            if (view != null) {
                view.setMinimumHeight(size);
            }
        }
    }
}
