package measurement;

import android.app.job.JobParameters;

/** Stand-in for Firebase measurement's job service side that ends an upload job. */
public interface JobFinisher {
    void finishJob(JobParameters parameters);
}
