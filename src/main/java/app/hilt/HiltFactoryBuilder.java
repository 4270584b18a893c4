/*
 * Builds the view-model component as a ViewModelModule over the singleton and retained components
 * it was created with. Both setters return this and keep nothing, so the SavedStateHandle and
 * ViewModelLifecycle passed in never reach the built component.
 */
package app.hilt;

import androidx.lifecycle.SavedStateHandle;

import app.files.ApplicationComponentImpl;
import app.files.SingletonComponentImpl;
import app.files.ViewModelModule;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/** Hilt's builder of the view-model component (ViewModelModule). */
public final class HiltFactoryBuilder implements ViewModelComponentBuilder {
    public final SingletonComponentImpl singletonComponent;
    public final ApplicationComponentImpl retainedComponent;

    public HiltFactoryBuilder(SingletonComponentImpl singletonComponent, ApplicationComponentImpl retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    /**
     * Each call makes a new ViewModelModule; the two parent components are passed by reference,
     * not copied.
     */
    @Override
    public ViewModelComponent build() {
        return new ViewModelModule(singletonComponent, retainedComponent);
    }
}
