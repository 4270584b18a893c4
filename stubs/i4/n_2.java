package i4;

import java.util.concurrent.Executor;

/**
 * Stand-in for Google Play services' task implementation (com.google.android.gms.tasks): completes
 * once with a result or an error; j runs the queued listeners once it has.
 */
public final class n_2 extends g_2 {
    public final m_2 b = new m_2();
    private boolean complete;
    private Object result;
    private Exception error;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized Object getResult() {
        if (error != null) {
            throw new IllegalStateException(error);
        }
        return result;
    }

    public synchronized Exception getException() {
        return error;
    }

    public void setResult(Object value) {
        synchronized (this) {
            complete = true;
            result = value;
        }
        j();
    }

    public void setException(Exception e) {
        synchronized (this) {
            complete = true;
            error = e;
        }
        j();
    }

    public void j() {
        if (isComplete()) {
            b.flush(this);
        }
    }

    @Override
    public n_2 b(Executor executor, a_2 continuation) {
        n_2 next = new n_2();
        b.j(new k_2(executor, continuation, next, 0));
        j();
        return next;
    }
}
