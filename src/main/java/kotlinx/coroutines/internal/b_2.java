package kotlinx.coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A continuation bound to a dispatcher (kotlinx-coroutines' internal DispatchedContinuation): a
 * resume runs through the dispatcher when it asks for a dispatch, otherwise in place.
 */
public final class b_2 implements Continuation<Object> {
    public final CoroutineDispatcher dispatcher;
    public final Continuation continuation;

    public b_2(CoroutineDispatcher dispatcher, Continuation continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        CoroutineContext context = continuation.getContext();
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, () -> continuation.resumeWith(result));
        } else {
            continuation.resumeWith(result);
        }
    }
}
