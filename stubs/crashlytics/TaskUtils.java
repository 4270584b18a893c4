package crashlytics;

import java.util.concurrent.TimeUnit;

import tasks.PendingTask;

/** Stand-in for Crashlytics' task helper: await waits up to 4 s for the task and rethrows its failure. */
public final class TaskUtils {
    public static void await(PendingTask task) throws Exception {
        task.future.get(4, TimeUnit.SECONDS);
    }
}
