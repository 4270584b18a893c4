package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * Stand-in for the Firebase transport's upload job service: there is no transport, so a job has
 * no work to run.
 */
public class JobInfoSchedulerService extends JobService {
    public static int w;

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
