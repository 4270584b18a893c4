package registry;

import inject.ValueProvider;

import java.util.Set;

/** Hands out components by class: one (get) or all registered for it (setOf), directly or through a provider. */
public interface ComponentRegistry {
    Object get(Class type);

    ValueProvider getProvider(Class type);

    Set setOf(Class type);

    ValueProvider setOfProvider(Class type);
}
