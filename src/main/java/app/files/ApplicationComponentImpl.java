/*
 * Acts as the retained component: it hands out activity component builders bound to the singleton
 * component and to itself, and returns a lifecycle object through a provider set up once in the
 * constructor. The ComponentFactory behind that provider makes a RetainedLifecycleImpl whenever it
 * is asked for one.
 */
package app.files;

import generated.ComponentMarker;

import inject.ValueProvider;

import providers.CachedProvider;

import retained.RetainedComponent;

public final class ApplicationComponentImpl implements RetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.e_2, ComponentMarker {
    public final SingletonComponentImpl applicationContextModule;
    public final ApplicationComponentImpl self = this;
    public ValueProvider practiceProvider;

    public ApplicationComponentImpl(
              SingletonComponentImpl _applicationContextModule) {
        this.applicationContextModule = _applicationContextModule;
        ComponentFactory factory = new ComponentFactory();
        ValueProvider provider = factory;
        // ComponentFactory is final and is not a CachedProvider, so the instanceof test is always
        // false and the factory is always wrapped in a new CachedProvider.
        this.practiceProvider = !(provider instanceof CachedProvider) ? new CachedProvider(factory) : provider;
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        // Each call builds a new builder, passing the singleton component and this component so
        // the activity component can reach both.
        return new ActivityComponentBuilderImpl(applicationContextModule, self);
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The result is cast to ActivityRetainedLifecycle, so whatever the provider yields must be
        // of that type or a ClassCastException follows.
        return (dagger.hilt.android.ActivityRetainedLifecycle) practiceProvider.get();
    }
}
