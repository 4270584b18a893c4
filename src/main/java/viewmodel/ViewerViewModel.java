/*
 * Holds the viewer state in pending and an empty HashSet in callbacks. pending is created with 1
 * and then set to the passed state in the constructor, so observers attached after construction
 * see the state. Construction must happen on the main thread because of setValue.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.HashSet;

import app.canvas.ViewerState;

public final class ViewerViewModel extends AndroidViewModel {
    public final MutableLiveData<Object> pending = new MutableLiveData<Object>(1);
    public final MutableLiveData<Object> callbacks = new MutableLiveData<Object>(new HashSet());

    public ViewerViewModel(Application application, ViewerState state) {
        super(application);
        this.pending.setValue(state);
    }
}
