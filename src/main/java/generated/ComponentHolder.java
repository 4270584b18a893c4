/*
 * Implementers supply only getComponent; generatedComponent and provideComponent both return its
 * result.
 */
package generated;

import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt's GeneratedComponentManager: getComponent is generatedComponent. */
public interface ComponentHolder extends GeneratedComponentManager, components.ComponentHolder {
    Object getComponent();

    @Override
    default Object generatedComponent() {
        return getComponent();
    }

    @Override
    default Object provideComponent() {
        return getComponent();
    }
}
