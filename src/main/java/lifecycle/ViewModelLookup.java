package lifecycle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/** The owner's view model of a class (made on first use). */
public final class ViewModelLookup {
    private ViewModelLookup() {
    }

    public static <T extends ViewModel> T get(ViewModelStoreOwner owner, Class<T> modelClass) {
        return new ViewModelProvider(owner).get(modelClass);
    }
}
