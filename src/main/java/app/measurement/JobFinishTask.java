/*
 * Runnable that logs a verbose message and then passes its job parameters to handleJobStart on the
 * receiver helper's context, cast to JobServiceDelegate.
 */
package app.measurement;

import android.app.job.JobParameters;

public final class JobFinishTask implements Runnable {
    public final JobParameters jobParameters;

    public final Logger2 logger;

    public final ReceiverHelper jobService;

    @Override
    public final void run() {
        ReceiverHelper gmsCore = jobService;
        Logger2 logger = this.logger;
        JobParameters jobParameters = this.jobParameters;
        logger.verboseLogger.logMessage(StringTable.StringDecoder.decode("", ""));
        ((JobServiceDelegate) gmsCore.context).handleJobStart(jobParameters);
    }

    public JobFinishTask(ReceiverHelper jobService, Logger2 logger, JobParameters jobParameters) {
        this.jobService = jobService;
        this.logger = logger;
        this.jobParameters = jobParameters;
    }
}
