package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

import extras.ModelExtras;

/** ViewModelProvider.Factory under its short name: d is create(Class), j create with extras. */
public interface b1_2 extends ViewModelProvider.Factory {
    z0_2 d(Class modelClass);

    z0_2 j(Class modelClass, ModelExtras extras);

    @Override
    default <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) d(modelClass);
    }

    @Override
    default <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return (T) d(modelClass);
    }
}
