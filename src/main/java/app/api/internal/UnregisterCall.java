/*
 * Task call that removes the listener registration stored under apiKey from the handle's map. When
 * no registration was present, the task completes with false.
 */
package app.api.internal;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.common.VersionInfo;

public final class UnregisterCall extends TaskApiCall<Boolean> {

  public final ListenerKey apiKey;

  public UnregisterCall(ListenerKey key, TaskCompletionSource<Boolean> tcs) {
    super(tcs);
    apiKey = key;
  }

  @Override
  public final void run(ClientHandle<?> manager) throws RemoteException {
    ListenerRegistration removed = (ListenerRegistration) manager.listenerRegistrations.remove(apiKey);
    if (removed != null) {
      throw null;
    } else {
      // With nothing stored under apiKey there was nothing to unregister, so the result is false.
      taskSource.trySetResult(false);
    }
  }

  @Override
  public final boolean shouldNotify(ClientHandle<?> manager) {
    if (manager.listenerRegistrations.get(apiKey) != null) {
      throw null;
    }
    // With no registration for apiKey, no notification is requested.
    return false;
  }

  @Override
  public final VersionInfo[] requiredFeatures(ClientHandle<?> manager) {
    if (manager.listenerRegistrations.get(apiKey) != null) {
      throw null;
    }
    return null;
  }

  /**
   * Does nothing, so this call's task is not added to the ResultTracker and cancelAll will not
   * fail it.
   */
  @Override
  public final void setRunning(ResultTracker resultTracker, boolean running) {
  }
}
