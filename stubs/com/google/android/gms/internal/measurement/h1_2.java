package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for Firebase measurement's worker: b runs a job on its own thread. */
public final class h1_2 {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** The registered event listeners (pairs of listener and binder) and the remote service, if any. */
    public final ArrayList c = new ArrayList();
    public MeasurementService g;

    public void b(Runnable job) {
        executor.execute(job);
    }
}
