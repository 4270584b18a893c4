package crashlytics;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tasks.PendingTask;

/** Stand-in for Crashlytics' crash handler: its background worker runs jobs one at a time. */
public class CrashHandler {
    public final Worker backgroundWorker = new Worker();

    public static final class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public PendingTask submit(Callable<?> job) {
            return new PendingTask(executor.submit(job));
        }
    }
}
