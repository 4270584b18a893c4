package components;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/** The view-model component's entry point: the providers of the @HiltViewModel classes. */
public interface ViewModelEntry extends ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
