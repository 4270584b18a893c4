/*
 * Keeps a LookupTable in holder, created at construction; onCleared sets the field to null, so
 * code reading holder after clearing gets null.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import tables.LookupTable;

public final class ConfigViewModel extends AndroidViewModel {
    public MutableLiveData<Object> holder = new MutableLiveData<Object>(new LookupTable());

    public ConfigViewModel(Application application) {
        super(application);
    }

    @Override
    public final void onCleared() {
        this.holder = null;
    }
}
