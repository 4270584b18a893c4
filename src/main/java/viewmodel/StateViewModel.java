package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.e0_2;

public final class StateViewModel extends AndroidViewModel {
    /**
     * b() sets cache to null, so any use after that call must handle null.
     */
    public e0_2 cache = new e0_2();

    public StateViewModel(Application application) {
        super(application);
    }

    @Override
    public final void onCleared() {
        this.cache = null;
    }
}
