package tasks;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Stand-in for Google Play services' Task made by a submitted job: it ends when the job's future does. */
public final class PendingTask implements TaskResult {
    public final Future<?> future;

    public PendingTask(Future<?> future) {
        this.future = future;
    }

    @Override
    public boolean isSuccessful() {
        return future.isDone() && getException() == null;
    }

    @Override
    public Exception getException() {
        if (!future.isDone()) {
            return null;
        }
        try {
            future.get();
            return null;
        } catch (ExecutionException e) {
            return e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        } catch (Exception e) {
            return e;
        }
    }
}
