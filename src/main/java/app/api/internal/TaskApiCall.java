/*
 * Base for queued calls that complete a TaskCompletionSource, always with status code 4.
 * Subclasses implement run against a ClientHandle, and dispatch maps any failure onto the task.
 */
package app.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.api.ApiException;

public abstract class TaskApiCall<T> extends ApiCallBase {

  public final TaskCompletionSource<T> taskSource;

  public TaskApiCall(TaskCompletionSource<T> tcs) {
    super(4);
    taskSource = tcs;
  }

  public abstract void run(ClientHandle<?> manager) throws RemoteException;

  @Override
  public final void failWithStatus(Status status) {
    taskSource.trySetException(new ApiException(status));
  }

  @Override
  public final void failWithException(Exception e) {
    taskSource.trySetException(e);
  }

  @Override
  public final void dispatch(ClientHandle<?> manager) throws DeadObjectException {
    try {
      run(manager);
    } catch (DeadObjectException e) {
      failWithStatus(BaseApiCall.fromRemoteException(e));
      throw e;
    } catch (RemoteException e) {
      // Other remote errors become a status-19 ApiException, and runtime errors fail the task as
      // thrown.
      failWithStatus(BaseApiCall.fromRemoteException(e));
    } catch (RuntimeException e) {
      taskSource.trySetException(e);
    }
  }
}
