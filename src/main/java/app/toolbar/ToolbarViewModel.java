package app.toolbar;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import toolbarconfig.ToolbarConfig;

/**
 * The annotation toolbar's state (ViewModelFactory makes it): the toolbar shown (config, rebuilt by
 * ToolbarStateObserver) and the toolbar's height (sizeChanges, starting at the value given).
 */
public class ToolbarViewModel extends ViewModel {
    public final MutableLiveData<ToolbarConfig> config = new MutableLiveData<>();
    public final MutableLiveData<Integer> sizeChanges;
    /** Asks for the toolbar to be built again, and for only some groups of buttons to show (ToolbarEventObserver). */
    public final MutableLiveData<ResetEvent> resetEvents = new MutableLiveData<>();
    public final MutableLiveData<VisibilityEvent> visibilityEvents = new MutableLiveData<>();

    public ToolbarViewModel(Integer size) {
        sizeChanges = new MutableLiveData<>(size);
    }
}
