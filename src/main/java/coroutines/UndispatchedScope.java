package coroutines;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.n_2;
import runtime.RuntimeSupport;

/**
 * A scope started on the caller's thread (kotlinx-coroutines' internal UndispatchedCoroutine).
 * Without a dispatcher its context carries UndispatchedMarker, so a thread context changed below
 * it is recorded in threadStateToRestore and restored before the caller is resumed.
 */
public final class UndispatchedScope extends n_2 {
    public final ThreadLocal<Pair<CoroutineContext, Object>> threadStateToRestore = new ThreadLocal<>();

    public UndispatchedScope(Continuation uCont, CoroutineContext context) {
        super(uCont, context.get(ContinuationInterceptor.Key) instanceof CoroutineDispatcher ? context : context.plus(UndispatchedMarker.INSTANCE));
    }

    @Override
    public void resumeWith(Object result) {
        Pair<CoroutineContext, Object> state = threadStateToRestore.get();
        if (state != null) {
            RuntimeSupport.restoreThreadContext(state.getFirst(), state.getSecond());
            threadStateToRestore.remove();
        }
        super.resumeWith(result);
    }
}
