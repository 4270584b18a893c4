/*
 * A context element with one shared instance under its own key; UndispatchedScope adds INSTANCE to
 * a context whose interceptor is not a CoroutineDispatcher.
 */
package coroutines;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * Marks the context of an undispatched scope (kotlinx-coroutines' internal UndispatchedMarker).
 */
public final class UndispatchedMarker extends AbstractCoroutineContextElement {
    public static final CoroutineContext.Key<UndispatchedMarker> KEY = new CoroutineContext.Key<UndispatchedMarker>() {
    };
    public static final UndispatchedMarker INSTANCE = new UndispatchedMarker();

    /**
     * Private, so INSTANCE is the only marker there is.
     */
    private UndispatchedMarker() {
        super(KEY);
    }
}
