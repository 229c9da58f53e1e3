/*
 * Cancels every deferred-work trigger this helper manages: a broadcast alarm sent through
 * AlarmManager, a lazily created delayed listener task, and, on API 24 and up, a JobScheduler job
 * whose id is derived from the package name. onInitialize cancels the alarm and the job.
 * reschedule first requires initialization, then cancels all three. Neither method schedules
 * anything new.
 */
package app.measurement;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.expr.PendingIntentFlags;
import app.strings.StringDecoder;

/**
 * Manages the alarm and the job used for deferred work.
 */
public final class AlarmScheduler extends TrackedHelper {
  /**
   * The system service may be unavailable, so every use checks for null first.
   */
  public final AlarmManager alarmManager = (AlarmManager)this.context.context.getSystemService(StringDecoder.decode("", ""));
  public FlushJob alarmListener;
  /**
   * Cached by getJobId after the first call so the hash is computed only once.
   */
  public Integer jobId;

  public AlarmScheduler(EventProcessor var1) {
    super(var1);
  }

  @Override
  public final void onInitialize() {
    AlarmManager manager = this.alarmManager;
    if (manager != null) {
      manager.cancel(this.createAlarmIntent());
    }

    // cancelJob is marked for API 24, so this version check keeps older devices from reaching
    // JobScheduler.
    if (Build.VERSION.SDK_INT >= 24) {
      this.cancelJob();
    }

  }

  public final void reschedule() {
    this.checkInitialized();
    this.context.getLogger().verboseLogger.logMessage(StringDecoder.decode("", ""));
    AlarmManager manager = this.alarmManager;
    if (manager != null) {
      manager.cancel(this.createAlarmIntent());
    }

    // Calling getAlarmListener here creates the listener if it does not exist yet, so cancel
    // always has a target.
    this.getAlarmListener().cancel();
    if (Build.VERSION.SDK_INT >= 24) {
      this.cancelJob();
    }

  }

  public final int getJobId() {
    if (this.jobId == null) {
      // The prefix plus package name makes the id stable for a given package across runs, so a job
      // scheduled earlier can be cancelled by the same id.
      String key = StringDecoder.decode("", "") + String.valueOf(this.context.context.getPackageName());
      this.jobId = key.hashCode();
    }

    return this.jobId;
  }

  public final PendingIntent createAlarmIntent() {
    Context appContext = this.context.context;
    Intent intent =
        new Intent()
            .setClassName(appContext, StringDecoder.decode("", ""))
            .setAction(StringDecoder.decode("", ""));
    // Request code 0 and the same class and action yield a PendingIntent that matches an earlier
    // one, which is what lets AlarmManager.cancel find it.
    return PendingIntent.getBroadcast(appContext, 0, intent, PendingIntentFlags.PENDING_INTENT_FLAG);
  }

  public final DelayedTask2 getAlarmListener() {
    if (this.alarmListener == null) {
      this.alarmListener = new FlushJob(this, this.host.appContext);
    }

    return this.alarmListener;
  }

  @TargetApi(24)
  public final void cancelJob() {
    JobScheduler scheduler =
        (JobScheduler)this.context.context.getSystemService(StringDecoder.decode("", ""));
    if (scheduler != null) {
      scheduler.cancel(this.getJobId());
    }

  }
}
