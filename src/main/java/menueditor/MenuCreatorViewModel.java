package menueditor;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.e0_2;

import event.SingleLiveEvent;

/**
 * Holds the three menu lists and the reset event. The dialog's adapters publish their edits into
 * these fields.
 */
public final class MenuCreatorViewModel extends AndroidViewModel {

    public final e0_2 menuItems = new e0_2();
    public final e0_2 allItems = new e0_2();
    public final e0_2 pinnedItems = new e0_2();
    public final SingleLiveEvent resetEvent = new SingleLiveEvent();

    public MenuCreatorViewModel(Application application) {
        super(application);
    }
}
