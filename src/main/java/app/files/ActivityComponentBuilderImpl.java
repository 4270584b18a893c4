/*
 * Builds the activity-level component from the two parent components it was created with. The
 * activity passed in is not kept, so build gives the same kind of component whatever the activity.
 */
package app.files;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/** Hilt's builder of the activity component (ViewModelComponent). */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    public final SingletonComponentImpl singletonComponent;
    public final ApplicationComponentImpl retainedComponent;

    public ActivityComponentBuilderImpl(SingletonComponentImpl singletonComponent, ApplicationComponentImpl retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    /**
     * Returns this without storing the activity, so a builder chain can continue.
     */
    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Each build makes a new component that shares the builder's two parent components.
        return new ViewModelComponent(singletonComponent, retainedComponent);
    }
}
