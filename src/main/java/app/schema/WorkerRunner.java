package app.schema;

import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.impl.model.WorkSpec;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runs one worker for its work spec: innerFuture is the worker's started work, result its answer
 * (failure until the worker gives one). onWorkFinished is told once the work has ended.
 */
public abstract class WorkerRunner {
    public static final String TAG = Logger.tagWithPrefix("WorkerWrapper");
    public WorkSpec workSpec;
    public ListenableWorker worker;
    public ListenableFuture<ListenableWorker.Result> innerFuture;
    public ListenableWorker.Result result = ListenableWorker.Result.failure();

    public abstract void onWorkFinished();
}
