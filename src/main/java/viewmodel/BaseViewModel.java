/*
 * Holds a pending value in progress and hands it to result on updateResult, either wrapped in a
 * new l0_2 or as null when nothing is pending. It then clears progress and detaches the stored
 * observer from result.
 */
package viewmodel;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.soldebex.pdf.utils.l0_2;

public abstract class BaseViewModel extends ViewModel {
    public Observer observer;
    public final MutableLiveData<Object> progress = new MutableLiveData<Object>();
    public final MutableLiveData<Object> result = new MutableLiveData<Object>();

    /**
     * Setting null gives both LiveData a value, so observers attached at once receive null instead
     * of waiting for a first value.
     */
    public BaseViewModel() {
        this.result.setValue((Object) null);
        this.progress.setValue((Object) null);
    }

    /**
     * Must run on the main thread, as setValue requires. The observer is removed only after result
     * is set, so if active it still receives this last value.
     */
    public final void updateResult() {
        l0_2 event;
        MutableLiveData<Object> pending = this.progress;
        if (pending.getValue() == null) {
            event = null;
        } else {
            event = new l0_2(pending.getValue());
        }
        this.result.setValue(event);
        this.progress.setValue((Object) null);
        Observer currentObserver = this.observer;
        if (currentObserver != null) {
            this.result.removeObserver(currentObserver);
        }
        this.observer = null;
    }
}
