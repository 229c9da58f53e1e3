/*
 * Forwards an activity-stopped event to the measurement service held by the relay's host, with the
 * wrapped activity and the inherited createdElapsedTime.
 */
package app.expr;

import android.app.Activity;
import android.os.RemoteException;
import app.base.Preconditions;
import app.wrapper.ObjectWrapper2;

/**
 * The task to log the app stopped event.
 */
public final class ActivityStoppedTask extends ExecutionTask {
    public final Activity activity;
  public final ActivityLifecycleRelay owner;

  public ActivityStoppedTask(ActivityLifecycleRelay appDelegate, Activity activity) {
    super(appDelegate.host, true); this.owner = appDelegate;
    this.activity = activity;
  }

  @Override
  public void execute() throws RemoteException {
    // The service is read when the task runs, not when it is constructed.
    IMeasurementService service = this.owner.host.service;
    Preconditions.checkNotNull(service);
    ((IMeasurementService)service)
        .onActivityStopped(new ObjectWrapper2<>(activity), createdElapsedTime);
  }
}
