/*
 * Describes one remote call against an Api client. Subclasses implement execute to run against the
 * client and complete the given TaskCompletionSource. The fields carry the required features,
 * whether the call auto-resolves, and a feature version. Builder collects an executor and these
 * settings, and build wraps them in a SimpleApiCall whose execute delegates to that executor.
 */
package app.api.internal;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.api.Api;
import app.base.Preconditions;
import app.common.VersionInfo;
import strings.StringTable;

public abstract class ApiMethod<A extends Api.AnyClient, ResultT> {
  public final VersionInfo[] features;
  public final boolean autoResolve;
  public final int featureVersion;

  @Deprecated
  public ApiMethod() {
    features = null;
    autoResolve = false;
    featureVersion = 0;
  }

  public ApiMethod(VersionInfo[] features, boolean autoResolve, int featureVersion) {
    this.features = features;
    // autoResolve can only be true when features is non-null; with null features it is forced to
    // false whatever the caller passes.
    this.autoResolve = features != null && autoResolve;
    this.featureVersion = featureVersion;
  }

  public abstract void execute(A client, TaskCompletionSource<ResultT> source) throws RemoteException;

  public static final class Builder<A extends Api.AnyClient, ResultT> {
    public RemoteConsumer<A, TaskCompletionSource<ResultT>> executor;
    public VersionInfo[] features;
    /**
     * Builder defaults to auto-resolving, but build still passes the features array, so leaving
     * features null turns it off.
     */
    public boolean autoResolve = true;
    public int featureVersion = 0;

    public final ApiMethod<A, ResultT> build() {
      // build requires an executor; if none was set, Preconditions.checkArgument rejects the call
      // before any SimpleApiCall exists.
      Preconditions.checkArgument(executor != null, StringTable.decode("", ""));
      return new SimpleApiCall(this, features, autoResolve, featureVersion);
    }
  }
}
