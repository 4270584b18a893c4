/*
 * Owns a cache LiveData with no initial value; onCleared drops the reference, so later reads of
 * cache see null.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class StateViewModel extends AndroidViewModel {
    public MutableLiveData<Object> cache = new MutableLiveData<Object>();

    public StateViewModel(Application application) {
        super(application);
    }

    @Override
    public final void onCleared() {
        this.cache = null;
    }
}
