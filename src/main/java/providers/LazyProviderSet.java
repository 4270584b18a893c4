package providers;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A set filled from providers: they wait in pendingProviders until resolvedValues is made.
 */
public final class LazyProviderSet {
    public final Set pendingProviders = Collections.newSetFromMap(new ConcurrentHashMap());
    public volatile Set resolvedValues;
}
