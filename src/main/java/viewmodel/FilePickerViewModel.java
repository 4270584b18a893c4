package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

/**
 * Posts each file the user picks as a FileEvent.
 */
public class FilePickerViewModel extends ViewModel {
    public final c0_2 fileEvents = new c0_2(null);
}
