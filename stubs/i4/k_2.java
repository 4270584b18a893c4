package i4;

import java.util.concurrent.Executor;

/**
 * Stand-in for Google Play services' continuation listeners: kind 0 completes next with what the
 * continuation returns (continueWith), kind 1 with the result of the task it returns
 * (continueWithTask).
 */
public final class k_2 {
    public final Executor executor;
    public final a_2 continuation;
    public final n_2 next;
    public final int kind;

    public k_2(Executor executor, a_2 continuation, n_2 next, int kind) {
        this.executor = executor;
        this.continuation = continuation;
        this.next = next;
        this.kind = kind;
    }

    void onComplete(n_2 task) {
        executor.execute(() -> {
            try {
                Object value = continuation.a(task);
                if (kind == 0) {
                    next.setResult(value);
                    return;
                }
                ((n_2) value).b(Runnable::run, done -> {
                    n_2 inner = (n_2) done;
                    if (inner.getException() != null) {
                        next.setException(inner.getException());
                    } else {
                        next.setResult(inner.getResult());
                    }
                    return null;
                });
            } catch (Exception e) {
                next.setException(e);
            }
        });
    }
}
