package v9;

import components.ComponentHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt's GeneratedComponentManagerHolder under its short name: a is generatedComponent. */
public interface b_2 extends ComponentHolder, GeneratedComponentManager {
    Object a();

    @Override
    default Object provideComponent() {
        return a();
    }

    @Override
    default Object generatedComponent() {
        return a();
    }
}
