/*
 * Forwards any change of an observed LiveData to ResultViewModel.publish for its target, so the
 * output is recomputed; both kind values take the same path.
 */
package viewmodel;

import androidx.lifecycle.Observer;

public final class ChangeObserver implements Observer {
    public final int kind;
    public final ResultViewModel target;

    public ChangeObserver(ResultViewModel resultViewModel, int kind) {
        this.kind = kind;
        this.target = resultViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ResultViewModel.publish(this.target);
                return;
            default:
                ResultViewModel.publish(this.target);
                return;
        }
    }
}
