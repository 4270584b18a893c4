package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.c0_2;

import tables.LookupTable;

public final class ConfigViewModel extends AndroidViewModel {
    /**
     * Starts with an empty LookupTable. b() drops the reference, so any later access must handle
     * null.
     */
    public c0_2 holder = new c0_2(new LookupTable());

    public ConfigViewModel(Application application) {
        super(application);
    }

    @Override
    public final void onCleared() {
        this.holder = null;
    }
}
