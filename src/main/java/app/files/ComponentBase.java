/*
 * Abstract component base that builds retained-component builders by casting itself to
 * SingletonComponentImpl, so a subclass of any other type fails that cast.
 */
package app.files;

import generated.ComponentMarker;

public abstract class ComponentBase implements ApplicationInjector, dagger.hilt.android.internal.managers.c_2, ComponentMarker {
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new RetainedComponentBuilder((SingletonComponentImpl) this);
    }
}
