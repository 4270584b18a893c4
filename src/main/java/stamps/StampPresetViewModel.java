/*
 * Keeps the stamp tool's presets in LiveData that observers can watch.
 */
package stamps;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import presets.AnnotStyleGroup;

/**
 * Holds the rubber stamp tool's presets.
 */
public class StampPresetViewModel extends ViewModel {

    public final MutableLiveData<AnnotStyleGroup> presets = new MutableLiveData<>();

    /**
     * Returns the current value, which is null until one is set or posted.
     */
    public AnnotStyleGroup getPresets() {
        return presets.getValue();
    }
}
