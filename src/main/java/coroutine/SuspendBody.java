package coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import continuation.ResumeHandle;

/**
 * Kotlin's SuspendLambda (a suspend block with a receiver and one argument) under another name;
 * create is handed the completion as a ResumeHandle.
 */
public abstract class SuspendBody extends SuspendLambda implements ResumeHandle {
    public SuspendBody(ResumeHandle completion) {
        super(2, completion);
    }

    public abstract ResumeHandle create(Object value, ResumeHandle completion);

    @Override
    public Continuation create(Object value, Continuation completion) {
        return create(value, completion instanceof ResumeHandle ? (ResumeHandle) completion : new ResumeHandle() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                completion.resumeWith(result);
            }
        });
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
