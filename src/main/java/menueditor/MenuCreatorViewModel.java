/*
 * Shared state for the menu editor screens, owned by the parent fragment. allItems and pinnedItems
 * feed the creator's two grids, menuItems receives the reordered list on a drop, and resetEvent
 * carries reset requests.
 */
package menueditor;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import event.SingleLiveEvent;

public final class MenuCreatorViewModel extends AndroidViewModel {

    public final MutableLiveData<Object> menuItems = new MutableLiveData<Object>();
    public final MutableLiveData<Object> allItems = new MutableLiveData<Object>();
    public final MutableLiveData<Object> pinnedItems = new MutableLiveData<Object>();
    public final SingleLiveEvent resetEvent = new SingleLiveEvent();

    public MenuCreatorViewModel(Application application) {
        super(application);
    }
}
