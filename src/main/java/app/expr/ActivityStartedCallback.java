/*
 * Queued task that reports an activity start to the host's measurement service, passing the
 * activity wrapped in ObjectWrapper2 and the task's creation time, with no saved state.
 */
package app.expr;

import android.app.Activity;
import android.os.RemoteException;

import app.base.Preconditions;
import app.wrapper.ObjectWrapper2;

public final class ActivityStartedCallback extends ExecutionTask {
  public final Activity activity;
  public final app.expr.ActivityLifecycleRelay parentHolder;

  public ActivityStartedCallback(app.expr.ActivityLifecycleRelay parentHolder, Activity activity) {
    super(parentHolder.host, true);
    this.parentHolder = parentHolder;
    this.activity = activity;
  }

  @Override
  public void execute() throws RemoteException {
    IMeasurementService service = this.parentHolder.host.service;
    // Stops before the call if the host has no service.
    Preconditions.checkNotNull(service);

    service.onActivityStarted(new ObjectWrapper2<>(this.activity), this.createdElapsedTime);
  }
}
