/*
 * ApiMethod produced by ApiMethod.Builder. It keeps the builder, and execute passes the client and
 * task source to the builder's executor field, which is read anew on each call.
 */
package app.api.internal;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.api.Api;
import app.common.VersionInfo;

public final class SimpleApiCall extends ApiMethod {

  public final Builder builder;

  public SimpleApiCall(
      Builder builder, VersionInfo[] features, boolean autoResolve, int featureVersion) {
    super(features, autoResolve, featureVersion);
    this.builder = builder;
  }

  @Override
  public final void execute(Api.AnyClient obj, TaskCompletionSource tcs) throws RemoteException {
    builder.executor.accept(obj, tcs);
  }
}
