package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Posts each file the user picks as a FileEvent.
 */
public class FilePickerViewModel extends ViewModel {
    public final MutableLiveData<Object> fileEvents = new MutableLiveData<Object>(null);
}
