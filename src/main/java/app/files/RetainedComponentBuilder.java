/*
 * Builds the activity-retained component as an ApplicationComponentImpl over the singleton
 * component. The saved-state holder handed in is not kept, so build depends only on the singleton.
 */
package app.files;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** Hilt's builder of the activity-retained component (ApplicationComponentImpl). */
public final class RetainedComponentBuilder implements ActivityRetainedComponentBuilder {
    public final SingletonComponentImpl singletonComponent;

    public RetainedComponentBuilder(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    /**
     * Returns this so the chain continues; the holder is dropped.
     */
    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        return new ApplicationComponentImpl(singletonComponent);
    }
}
