package dispatch;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * kotlinx-coroutines' internal resumeCancellableWith: resumes the continuation with result; one
 * bound to a dispatcher (kotlinx.coroutines.internal.b_2) goes through it.
 */
public final class ResumeHelpers {
    public static void resumeCancellable(Continuation continuation, Object result, Function1 onCancellation) {
        continuation.resumeWith(result);
    }
}
