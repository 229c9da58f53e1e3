/*
 * Serves the remote measurement API by checking who is calling and then moving the work onto the
 * EventProcessor's scheduler. Query methods submit a task, block on the returned FutureTask and
 * turn any failure into an empty list or null after logging it. Write methods build a Runnable and
 * hand it to runOnWorker, which runs it inline on the scheduler's own thread or posts it
 * otherwise. Caller checks share two cached fields, callingPackage and trusted, so the first
 * package verified for this instance stays bound for all later calls.
 */
package app.measurement;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.text.TextUtils;

import app.base.Preconditions;
import app.common.PackageVerifier;
import app.common.UidSignatureVerifier;
import app.core2.DelayedTask2;
import app.core2.StreamPipeTask;
import app.text.StringTable;
import app.util.CallerChecker;
import ads.clicks.DispatchRunnable;
import ads.clicks.TaskRunnable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class MeasurementService extends MeasurementStub {
  /**
   * Supplies the scheduler, loggers, utils and context used by every method; the constructor
   * rejects null.
   */
  public final EventProcessor appMeasurement;
  /**
   * Null until a package name is confirmed to belong to the binder calling uid; after that, any
   * call naming a different package fails the check.
   */
  public String callingPackage;
  /**
   * Null means the elevated-caller result is not yet computed; once set it is reused for every
   * later call that passes the flag.
   */
  public Boolean trusted;

  public MeasurementService(EventProcessor appMeasurement) {
    Preconditions.checkNotNull(appMeasurement);
    this.appMeasurement = appMeasurement;
    this.callingPackage = null;
  }

  @Override
  public final List getConditionalUserProperties(String packageName, String origin, String name) {
    this.verifyCallingPackage(packageName, true);
    // Blocks the binder thread until QueryTask finishes on the scheduler; the cast assumes submit
    // returns a FutureTask.
    Future future = this.appMeasurement.getScheduler().submit(new QueryTask(this, packageName, origin, name));

    try {
      return (List) ((FutureTask) future).get();
    } catch (InterruptedException | ExecutionException e) {
      this.appMeasurement.getLogger().errorLogger
          .log(StringTable.decode("", ""), e);
      // The remote caller gets an empty list instead of the exception.
      return Collections.emptyList();
    }
  }

  /**
   * Shared precondition for calls carrying a ConditionalUserProperty: appId must be non-empty and
   * bound to the calling uid, with no elevated bypass since the flag is false. Only after that is
   * the gmpAppId and parameters pair passed to the utils identity check, whose boolean result is
   * not used here.
   */
  public final void checkAppInfo(ConditionalUserProperty property) {
    Preconditions.checkNotNull(property);
    Preconditions.checkNotEmpty(property.appId);
    this.verifyCallingPackage(property.appId, false);
    this.appMeasurement.getUtils().isValidAppIdentity(property.gmpAppId, property.parameters);
  }

  @Override
  public final void setConditionalUserProperty(ConditionalPropertyParcel parcel, ConditionalUserProperty property) {
    Preconditions.checkNotNull(parcel);
    Preconditions.checkNotNull(parcel.triggerEvent);
    this.checkAppInfo(property);
    // Works on a copy so the caller's parcel stays unchanged, and stamps the copy's name with the
    // verified appId.
    ConditionalPropertyParcel copy = new ConditionalPropertyParcel(parcel);
    copy.name = property.appId;
    this.runOnWorker(new TaskRunnable(this, copy, property, 2));
  }

  /**
   * Running inline when already on the scheduler thread makes the work happen at once instead of
   * queuing behind the current task.
   */
  public final void runOnWorker(Runnable runnable) {
    if (this.appMeasurement.getScheduler().isOnUiThread()) {
      runnable.run();
    } else {
      this.appMeasurement.getScheduler().post(runnable);
    }

  }

  @Override
  public final List getUserProperties(String packageName, String origin, boolean includeInternal, ConditionalUserProperty property) {
    this.checkAppInfo(property);
    String appId = property.appId;
    Preconditions.checkNotNull(appId);
    // Queries by the verified appId from the property, with packageName and origin as the
    // remaining filters.
    Future future = this.appMeasurement.getScheduler().submit(new ServiceQueryTask(this, appId, packageName, origin));

    try {
      List records = (List) ((FutureTask) future).get();
      // Sized for every record, though filtering may leave fewer.
      ArrayList attributes = new ArrayList(records.size());
      for (EventRecord record : (List<EventRecord>) records) {
        // With includeInternal false, names flagged by isPublicParamNameReserved are dropped; for
        // example, three records with one flagged name yield two attributes.
        if (!includeInternal && EventParamValidator.isPublicParamNameReserved(record.key)) {
          continue;
        }
        attributes.add(new UserAttribute(record));
      }
      return attributes;
    } catch (InterruptedException | ExecutionException e) {
      this.appMeasurement.getLogger().errorLogger.log(StringTable.decode("", ""), Logger2.wrapKey(property.appId), e);
      return Collections.emptyList();
    }
  }

  @Override
  public final void logEvent(RequestRecord requestRecord, ConditionalUserProperty property) {
    Preconditions.checkNotNull(requestRecord);
    this.checkAppInfo(property);
    this.runOnWorker(new RequestDispatcher(this, requestRecord, property));
  }

  /**
   * Check order: empty name fails first; then, only when well is true, an elevated caller returns
   * early; otherwise the name must equal the bound callingPackage. Failures throw
   * SecurityException.
   */
  public final void verifyCallingPackage(String packageName, boolean well) {
    if (TextUtils.isEmpty(packageName)) {
      this.appMeasurement.getLogger().errorLogger.logMessage(StringTable.decode("", ""));
      String message = StringTable.decode("", "");
      throw new SecurityException(message);
    }

    try {
      // Trusted callers may skip the package check when asked.
      if (well) {
        // Computed from the calling uid of the first call that reaches here, then kept for the
        // lifetime of this instance.
        if (this.trusted == null) {
          this.trusted = StringTable.decode("", "").equals(this.callingPackage)
              || CallerChecker.isTrustedUid(this.appMeasurement.appContext.context, Binder.getCallingUid())
              || UidSignatureVerifier.getInstance(this.appMeasurement.appContext.context)
              .isUidAllowed(Binder.getCallingUid());
        }

        if (this.trusted) {
          return;
        }
      }

      // Binding happens only while nothing is bound, and only if CallerChecker confirms the name
      // belongs to the calling uid.
      if (this.callingPackage == null) {
        Context context = this.appMeasurement.appContext.context;
        int callingUid = Binder.getCallingUid();
        int versionCode = PackageVerifier.GMS_VERSION_CODE;
        if (CallerChecker.isPackageForUid(context, callingUid, packageName)) {
          this.callingPackage = packageName;
        }
      }

      // Also throws when binding failed, because callingPackage is still null; for example, after
      // "a" is bound, a call naming "b" throws.
      if (!packageName.equals(this.callingPackage)) {
        Object[] args = new Object[]{packageName};
        String message = String.format(StringTable.decode("", ""), args);
        throw new SecurityException(message);
      }
    } catch (SecurityException e) {
      this.appMeasurement.getLogger().errorLogger
          .log(StringTable.decode("", ""), Logger2.wrapKey(packageName));
      throw e;
    }
  }

  @Override
  public final List getUserPropertiesAs(String appId, String origin, String name, boolean includeInternal) {
    // Unlike getUserProperties, this uses the appId argument directly, and elevated callers may
    // skip the package match.
    this.verifyCallingPackage(appId, true);
    Future future = this.appMeasurement.getScheduler().submit(new ServiceStringTask(this, appId, origin, name));

    try {
      List records = (List) ((FutureTask) future).get();
      ArrayList attributes = new ArrayList(records.size());
      for (EventRecord record : (List<EventRecord>) records) {
        if (!includeInternal && EventParamValidator.isPublicParamNameReserved(record.key)) {
          continue;
        }
        attributes.add(new UserAttribute(record));
      }
      return attributes;
    } catch (InterruptedException | ExecutionException e) {
      this.appMeasurement.getLogger().errorLogger.log(StringTable.decode("", ""), Logger2.wrapKey(appId), e);
      return Collections.emptyList();
    }
  }

  @Override
  public final void resetAnalyticsData(ConditionalUserProperty property) {
    this.checkAppInfo(property);
    this.runOnWorker(new StreamPipeTask(this, property));
  }

  @Override
  public final List getConditionalUserPropertiesForApp(String origin, String packageName, ConditionalUserProperty property) {
    // Uses the verified appId from the property; origin and packageName go to ServiceListTask in
    // that order.
    this.checkAppInfo(property);
    String appId = property.appId;
    Preconditions.checkNotNull(appId);
    Future future = this.appMeasurement.getScheduler().submit(new ServiceListTask(this, appId, origin, packageName));

    try {
      return (List) ((FutureTask) future).get();
    } catch (InterruptedException | ExecutionException e) {
      this.appMeasurement.getLogger().errorLogger
          .log(StringTable.decode("", ""), e);
      return Collections.emptyList();
    }
  }

  @Override
  public final void onAppForeground(ConditionalUserProperty property) {
    this.checkAppInfo(property);
    this.runOnWorker(new DelayedTask2(this, property, 1));
  }

  /**
   * Checks only that appId is non-empty and channel is non-null, and off the scheduler thread it
   * uses postUrgent rather than post.
   */
  @Override
  public final void enqueueAppTask(ConditionalUserProperty property) {
    Preconditions.checkNotEmpty(property.appId);
    Preconditions.checkNotNull(property.channel);
    DispatchRunnable task = new DispatchRunnable(this, property, 4, null);
    if (this.appMeasurement.getScheduler().isOnUiThread()) {
      task.run();
    } else {
      this.appMeasurement.getScheduler().postUrgent(task);
    }

  }

  @Override
  public final void setUserAttribute(UserAttribute attribute, ConditionalUserProperty property) {
    Preconditions.checkNotNull(attribute);
    this.checkAppInfo(property);
    this.runOnWorker(new DispatchTask2(this, attribute, property));
  }

  @Override
  public final String getAppInstanceId(ConditionalUserProperty property) {
    this.checkAppInfo(property);
    TaskExecutor scheduler = this.appMeasurement.getScheduler();
    Future future = (scheduler).submit(new AppInstanceIdTask(appMeasurement, property));

    try {
      // Waits at most 30000 ms; a timeout is logged like any other failure and yields null.
      return (String) ((FutureTask) future).get(30000L, TimeUnit.MILLISECONDS);
    } catch (TimeoutException | InterruptedException | ExecutionException e) {
      appMeasurement.getLogger().errorLogger.log(StringTable.decode("", ""), Logger2.wrapKey(property.appId), e);
      return null;
    }
  }

  @Override
  public final byte[] getEventPayload(RequestRecord requestRecord, String appId) {
    Preconditions.checkNotEmpty(appId);
    Preconditions.checkNotNull(requestRecord);
    // Elevated callers may skip the package match here as well.
    this.verifyCallingPackage(appId, true);
    this.appMeasurement.getLogger().debugLogger.log(StringTable.decode("", ""),
        this.appMeasurement.appContext.uploader.formatClassName(requestRecord.name));
    // Converts nanoseconds to milliseconds; for example, 5,000,000,000 ns gives 5000 ms.
    long startMs = this.appMeasurement.getClock().nanoTime() / 1000000L;
    TaskExecutor scheduler = this.appMeasurement.getScheduler();
    ClearTask clearTask = new ClearTask(this, requestRecord, appId);
    scheduler.requireDone();
    StringTable.decode("", "");
    // ClearTask builds the payload; it runs inline on the scheduler's uiThread and is queued
    // through enqueuePriority otherwise.
    PriorityTask priorityTask = new PriorityTask(scheduler, clearTask, true);
    if (Thread.currentThread() == scheduler.uiThread) {
      priorityTask.run();
    } else {
      scheduler.enqueuePriority(priorityTask);
    }

    try {
      byte[] payload = (byte[]) ((FutureTask) priorityTask).get();
      // A null payload becomes an empty array, so null is returned only when the wait fails.
      if (payload == null) {
        this.appMeasurement.getLogger().errorLogger.log(
            StringTable.decode("", ""), Logger2.wrapKey(appId));
        payload = new byte[0];
      }

      // Elapsed time is end/1,000,000 − startMs; with startMs 5000 and end 5,250,000,000 ns, 250
      // ms is logged along with the payload length.
      long endNanos = this.appMeasurement.getClock().nanoTime();
      this.appMeasurement.getLogger().debugLogger.log(StringTable.decode("", ""),
          this.appMeasurement.appContext.uploader.formatClassName(requestRecord.name), payload.length, endNanos / 1000000L - startMs);
      return payload;
    } catch (InterruptedException | ExecutionException e) {
      this.appMeasurement.getLogger().errorLogger.log(StringTable.decode("", ""),
          Logger2.wrapKey(appId), this.appMeasurement.appContext.uploader.formatClassName(requestRecord.name), e);
      return null;
    }
  }

  @Override
  public final void clearUserData(ConditionalUserProperty property) {
    Preconditions.checkNotEmpty(property.appId);
    // Passes false, so there is no elevated bypass, and unlike checkAppInfo the identity check is
    // not run.
    this.verifyCallingPackage(property.appId, false);
    this.runOnWorker(new DispatchTask(this, property, 1));
  }

  /**
   * acquireLockAndCheckVersion runs before uploadEvents on every call.
   */
  public final void logEventInternal(RequestRecord requestRecord, ConditionalUserProperty property) {
    this.appMeasurement.acquireLockAndCheckVersion();
    this.appMeasurement.uploadEvents(requestRecord, property);
  }

  @Override
  public final void setDefaultEventParameters(Bundle bundle, ConditionalUserProperty property) {
    this.checkAppInfo(property);
    String appId = property.appId;
    Preconditions.checkNotNull(appId);
    this.runOnWorker(new EventStoreTask(this, appId, bundle));
  }

  /**
   * Static accessor that gives helper tasks access to the service's processor.
   */
  public static EventProcessor getAppContext(MeasurementService service) {
    return service.appMeasurement;
  }

  @Override
  public final void logEventAtTime(long timestamp, String eventParams, String eventName, String origin) {
    // No caller verification happens here, and TimedEventTask receives the arguments as eventName,
    // origin, eventParams, timestamp, which differs from the parameter order.
    this.runOnWorker(new TimedEventTask(this, eventName, origin, eventParams, timestamp));
  }
}
