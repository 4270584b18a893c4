package providers;

import inject.ProviderHandler;
import inject.ValueProvider;

/**
 * A provider given later: delegate stays EMPTY until provided, and pendingHandler waits for it.
 */
public final class DeferredProvider {
    public static final ValueProvider EMPTY = () -> null;
    public ValueProvider delegate = EMPTY;
    public ProviderHandler pendingHandler;
}
