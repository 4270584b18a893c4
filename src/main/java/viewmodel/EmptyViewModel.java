package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.e0_2;

public final class EmptyViewModel extends ViewModel {
    /**
     * No initial value is set here, unlike BaseViewModel, which sets null explicitly.
     */
    public final e0_2 liveData = new e0_2();
}
