/*
 * Wraps a HiltViewModelFactory so it can be passed wherever a ViewModelProvider.Factory is wanted.
 * The constructor turns view-model class names into class keys, and both create overloads forward
 * to the wrapped factory unchanged.
 */
package u9;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Hilt's HiltViewModelFactory under its short name, keyed by class names: the named view models
 * come from the view-model component, the others from the delegate.
 */
public final class e_2 implements ViewModelProvider.Factory {
    public final HiltViewModelFactory factory;

    public e_2(Set<String> viewModelNames, ViewModelProvider.Factory delegate, ViewModelComponentBuilder builder) {
        Map<Class<?>, Boolean> keys = new HashMap<>();
        for (String name : viewModelNames) {
            try {
                // Each name must load as a class here. A missing class fails construction with
                // IllegalStateException rather than being skipped. A repeated name collapses into
                // one key.
                keys.put(Class.forName(name), true);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        factory = new HiltViewModelFactory(keys, delegate, builder);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return factory.create(modelClass, extras);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return factory.create(modelClass);
    }
}
