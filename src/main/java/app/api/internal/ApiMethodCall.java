/*
 * Adapts an ApiMethod into a queued ApiCallBase item. dispatch runs the method against the
 * handle's client with taskSource, and failures are mapped onto that task. setRunning records the
 * task in a ResultTracker and attaches a ResultForwarder for its completion. shouldNotify and
 * requiredFeatures report the method's autoResolve flag and features.
 */
package app.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.api.Api;
import app.api.ApiException;
import app.api.ResolvableApiException;
import app.common.VersionInfo;
import app.core2.ResultForwarder;
import coroutines.CoroutineDelay;
import strings.StringTable;

import java.util.Objects;

public final class ApiMethodCall<ResultT> extends ApiCallBase {

  public final TaskCompletionSource<ResultT> taskSource;
  public final ApiMethod<Api.AnyClient, ResultT> apiCall;
  public final CoroutineDelay resultConverter;

  public ApiMethodCall(int statusCode, ApiMethod<Api.AnyClient, ResultT> apiCall, TaskCompletionSource<ResultT> tcs,
                       CoroutineDelay statusExceptionAdapter) {
    super(statusCode);
    taskSource = tcs;
    this.apiCall = apiCall;
    this.resultConverter = statusExceptionAdapter;
    // An auto-resolving method cannot be paired with status code 2; the constructor throws
    // IllegalArgumentException for that combination.
    if (statusCode == 2 && apiCall.autoResolve) {
      throw new IllegalArgumentException(StringTable.decode("", ""));
    }
  }

  @Override
  public final void setRunning(ResultTracker resultTracker, boolean running) {
    TaskCompletionSource<ResultT> tcs = taskSource;
    // The stored running flag is what ResultTracker.cancelAll checks when listenerOnly is false:
    // only tasks registered with true are failed then.
    resultTracker.taskCompletions.put(tcs, running);
    tcs.getTask().addOnCompleteListener(new ResultForwarder(resultTracker, tcs));
  }

  @Override
  public final void failWithStatus(Status status) {
    // Throws NullPointerException if no converter was supplied to the constructor.
    Objects.requireNonNull(resultConverter);
    // A status whose f field is set becomes a ResolvableApiException; any other status becomes a
    // plain ApiException.
    Exception mapped = (status.f != null)
        ? new ResolvableApiException(status)
        : new ApiException(status);
    taskSource.trySetException(mapped);
  }

  @Override
  public final void failWithException(Exception e) {
    taskSource.trySetException(e);
  }

  @Override
  public final void dispatch(ClientHandle<?> manager) throws DeadObjectException {
    try {
      apiCall.execute(manager.client, taskSource);
    } catch (DeadObjectException e) {
      throw e;
    } catch (RemoteException e) {
      failWithStatus(BaseApiCall.fromRemoteException(e));
    } catch (RuntimeException e) {
      taskSource.trySetException(e);
    }
  }

  @Override
  public final boolean shouldNotify(ClientHandle<?> manager) {
    return apiCall.autoResolve;
  }

  @Override
  public final VersionInfo[] requiredFeatures(ClientHandle<?> manager) {
    return apiCall.features;
  }
}
