/*
 * Runs submitted tasks one at a time, in submission order, on an underlying executor. Each task is
 * queued inside a WrappedRunnable that calls scheduleNext when the task ends, even if it throws.
 * scheduleNext moves the next queued task into active, and execute starts the chain only when
 * nothing is active. Modes other than 0 go through enqueue and runNext, which add p0_2.k calls and
 * use the two-argument wrapper.
 */
package app.util2;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import com.soldebex.pdf.utils.p0_2;

public final class SerialExecutor implements Executor {
    public final Executor executor;
    public final Object lock;
    /**
     * The task currently handed to the executor, or null when idle. It is guarded by lock and
     * reset to null when the queue is found empty.
     */
    public Runnable active;
    public final ArrayDeque queue;
    public final int mode;

    public SerialExecutor(Executor executor, int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.lock = new Object();
            this.queue = new ArrayDeque();
            this.executor = executor;
            return;
        }
        p0_2.k("executor", executor);
        this.executor = executor;
        this.queue = new ArrayDeque();
        this.lock = new Object();
    }

    public final void scheduleNext() {
        switch (mode) {
            case 0:
                synchronized (lock) {
                    Runnable runnable = (Runnable) queue.poll();
                    active = runnable;
                    if (runnable != null) {
                        executor.execute(runnable);
                    }
                }
                return;
            default:
                runNext();
                return;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                synchronized (lock) {
                    queue.add(new WrappedRunnable(this, 0, runnable));
                    // The add and the active check happen under one lock, so a task finishing at
                    // the same moment cannot leave a queued task with nothing to start it.
                    if (active == null) {
                        scheduleNext();
                    }
                }
                return;
            default:
                enqueue(runnable);
                return;
        }
    }

    private void enqueue(Runnable runnable) {
        p0_2.k("command", runnable);
        synchronized (lock) {
            queue.offer(new WrappedRunnable(this, runnable));
            if (active == null) {
                scheduleNext();
            }
        }
    }

    private final void runNext() {
        synchronized (lock) {
            Object poll = queue.poll();
            Runnable runnable = (Runnable) poll;
            active = runnable;
            if (poll != null) {
                executor.execute(runnable);
            }
        }
    }
}
