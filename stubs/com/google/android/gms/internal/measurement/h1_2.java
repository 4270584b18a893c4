package com.google.android.gms.internal.measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for Firebase measurement's worker: b runs a job on its own thread. */
public final class h1_2 {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void b(Runnable job) {
        executor.execute(job);
    }
}
