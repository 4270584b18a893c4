package viewmodel;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.e0_2;

import com.soldebex.pdf.utils.l0_2;

public abstract class BaseViewModel extends ViewModel {
    public Observer observer;
    public final e0_2 progress = new e0_2();
    public final e0_2 result = new e0_2();

    /**
     * Both values start at null, so observers see null before any update.
     */
    public BaseViewModel() {
        this.result.l((Object) null);
        this.progress.l((Object) null);
    }

    /**
     * Moves the pending progress value into result, wrapped, or null when nothing is pending.
     * progress is then cleared.
     */
    public final void updateResult() {
        l0_2 event;
        e0_2 pending = this.progress;
        if (pending.getValue() == null) {
            event = null;
        } else {
            event = new l0_2(pending.getValue());
        }
        this.result.l(event);
        this.progress.l((Object) null);
        // The stored observer is passed to result.j only once. Clearing it afterwards makes a
        // second call skip that step.
        Observer currentObserver = this.observer;
        if (currentObserver != null) {
            this.result.j(currentObserver);
        }
        this.observer = null;
    }
}
