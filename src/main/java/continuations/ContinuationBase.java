package continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * The part of a compiled suspend function's continuation (kotlin-stdlib's internal
 * ContinuationImpl) that AppUtils.intercepted reads: the context it runs in and the intercepted
 * continuation cached on first use.
 */
public abstract class ContinuationBase implements Continuation<Object> {
    public final CoroutineContext savedContext;
    public Continuation interceptedCache;

    protected ContinuationBase(CoroutineContext savedContext) {
        this.savedContext = savedContext;
    }

    @Override
    public CoroutineContext getContext() {
        return savedContext;
    }
}
