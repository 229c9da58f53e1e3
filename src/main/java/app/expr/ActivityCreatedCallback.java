/*
 * Queued task that reports an activity-created event to the measurement service held by the
 * relay's host. It passes the activity wrapped in ObjectWrapper2, a reduced copy of the saved
 * state and the task's creation time.
 */
package app.expr;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import app.base.Preconditions;
import app.wrapper.ObjectWrapper2;
import app.text.StringDecoder;

public final class ActivityCreatedCallback extends ExecutionTask {
  public final Bundle savedState;
  public final Activity activity;
  public final ActivityLifecycleRelay parentHolder;

  public ActivityCreatedCallback(ActivityLifecycleRelay parentHolder, Bundle savedState, Activity activity) {
    super(parentHolder.host, true);

    this.parentHolder = parentHolder;

    this.savedState = savedState;

    this.activity = activity;
  }

  @Override
  public void execute() throws RemoteException {
    // The service gets null only when there was no saved state; otherwise it gets a new Bundle
    // holding at most one entry, copied only when that entry is itself a Bundle.
    Bundle bundle = null;
    if (savedState != null) {
      bundle = new Bundle();
      if (savedState.containsKey(StringDecoder.decode("", ""))) {
        Object frozenState = savedState.get(StringDecoder.decode("", ""));
        if (frozenState instanceof Bundle) {
          bundle.putBundle(StringDecoder.decode("", ""), (Bundle) frozenState);
        }
      }
    }

    IMeasurementService service = this.parentHolder.host.service;
    // Stops here if the host's service is null, rather than calling a method on it.
    Preconditions.checkNotNull(service);

    service.onActivityCreated(new ObjectWrapper2<>(this.activity), bundle, this.createdElapsedTime);
  }
}
