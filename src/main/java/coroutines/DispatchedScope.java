package coroutines;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.internal.n_2;

/**
 * A scope whose block runs on another dispatcher (kotlinx-coroutines' internal DispatchedCoroutine).
 * Whichever comes first decides: a result that arrives before getResult is returned by it; else
 * getResult answers COROUTINE_SUSPENDED and the result later resumes the caller through its
 * dispatcher.
 */
public final class DispatchedScope extends n_2 {
    private static final int UNDECIDED = 0;
    private static final int SUSPENDED = 1;
    private static final int RESUMED = 2;
    private final AtomicInteger decision = new AtomicInteger(UNDECIDED);
    private volatile Object result;

    public DispatchedScope(Continuation uCont, CoroutineContext context) {
        super(uCont, context);
    }

    @Override
    public void resumeWith(Object value) {
        result = value;
        if (!decision.compareAndSet(UNDECIDED, RESUMED)) {
            IntrinsicsKt.intercepted(uCont).resumeWith(value);
        }
    }

    public Object getResult() {
        if (decision.compareAndSet(UNDECIDED, SUSPENDED)) {
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        ResultKt.throwOnFailure(result);
        return result;
    }
}
