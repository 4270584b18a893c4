package androidx.activity.result;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/** Lifecycle's ViewModelProvider under its short name: q is get. */
public final class c_2 extends ViewModelProvider {
    public c_2(ViewModelStoreOwner owner) {
        super(owner);
    }

    public c_2(ViewModelStore store, ViewModelProvider.Factory factory) {
        super(store, factory);
    }

    public <T> T q(Class modelClass) {
        return (T) get(modelClass);
    }
}
