/*
 * Runs each submitted task either on a new thread (mode 0) or directly on the calling thread (any
 * other mode).
 */
package app.util2;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {
    public final int mode;

    public DispatchExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                new Thread(runnable).start();

                return;
            default:
                runnable.run();
                return;
        }
    }
}
