/*
 * Handlers for job start, job stop by id, and an incoming Intent.
 */
package app.measurement;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceDelegate {
    boolean handleJobStop(int jobId);

    void handleIntent(Intent intent);

    void handleJobStart(JobParameters jobParameters);
}
